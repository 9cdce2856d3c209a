// Stand-in for Firebase Storage: StorageException.
package com.google.firebase.storage;

import java.io.IOException;

public class StorageException extends IOException {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_CANCELED = -13040;
    private final int errorCode;

    StorageException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
}
