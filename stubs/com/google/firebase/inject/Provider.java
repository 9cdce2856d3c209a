// Stand-in for Firebase Components: com.google.firebase.inject.Provider, a lazily supplied dependency.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
