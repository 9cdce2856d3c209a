// Stand-in for Firebase Storage: FirebaseStorage. Files are fetched over HTTP from baseUrl (a setting:
// the system property "storage.base.url", else this field; runs and tests point it at this machine).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    /** Base URL the object paths are appended to. */
    public static volatile String baseUrl = System.getProperty("storage.base.url", "http://127.0.0.1:8080/storage/");

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() { return INSTANCE; }

    public StorageReference getReference() { return new StorageReference(""); }

    public StorageReference getReference(String location) { return getReference().child(location); }
}
