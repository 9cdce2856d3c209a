// Stand-in for Firebase Storage: StorageReference, a path under FirebaseStorage.baseUrl.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString;
        while (child.startsWith("/")) child = child.substring(1);
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() { return "/" + path; }

    public String getName() {
        int i = path.lastIndexOf('/');
        return i < 0 ? path : path.substring(i + 1);
    }

    String url() {
        String base = FirebaseStorage.baseUrl;
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    /** Downloads this object into destinationFile. */
    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask(this, destinationFile);
        task.start();
        return task;
    }
}
