package shared;

import java.io.File;

// Supplies a cache directory.
public interface CacheDirSupplier {
    /**
     * Whether the directory exists is left to the implementation.
     */
    File cacheDirectory();
}
