/*
 * Contract for resolving a KeyPath at a given depth into matching paths collected in an
 * accumulator, and for attaching value callbacks to properties.
 */
package app.keypath;

import java.util.List;

import value.ValueCallback;

public interface KeyPathCallback {
    <T> void addValueCallback(T property, ValueCallback callback);
    void resolve(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath partialPath);
}
