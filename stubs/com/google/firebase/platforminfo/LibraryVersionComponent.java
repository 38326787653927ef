// Stand-in for Firebase's LibraryVersionComponent: the extractor of a library's version.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
