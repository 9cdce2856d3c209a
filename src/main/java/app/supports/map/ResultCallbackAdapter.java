/*
 * Turns a Kotlin one-argument function into a Firebase Storage progress listener, so each download
 * progress snapshot goes straight to the function and its Unit result is dropped.
 */
package app.supports.map;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements OnProgressListener<FileDownloadTask.TaskSnapshot> {
    public final Function1<FileDownloadTask.TaskSnapshot, Unit> callback;

    public ResultCallbackAdapter(Function1<FileDownloadTask.TaskSnapshot, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onProgress(FileDownloadTask.TaskSnapshot result) {
        this.callback.invoke(result);
    }
}
