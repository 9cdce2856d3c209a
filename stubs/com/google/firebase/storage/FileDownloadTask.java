// Stand-in for Firebase Storage: FileDownloadTask, an HTTP GET (HttpURLConnection) of the reference's
// URL into a file on a background thread; listeners are called on the main thread. cancel() ends the
// task canceled.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Firebase's FileDownloadTask is itself a Task through StorageTask; this one is not, so code
 * awaiting it must use getTask().
 */
public class FileDownloadTask {
    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() { return bytesTransferred; }
        public long getTotalByteCount() { return totalByteCount; }
        public FileDownloadTask getTask() { return FileDownloadTask.this; }
        public StorageReference getStorage() { return reference; }
    }

    private final StorageReference reference;
    private final File destination;
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>(cancellation.getToken());
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean canceled;

    FileDownloadTask(StorageReference reference, File destination) {
        this.reference = reference;
        this.destination = destination;
    }

    void start() {
        Thread thread = new Thread(this::run, "FileDownloadTask");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(reference.url()).openConnection();
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                // The error code is the HTTP status itself, such as 404, where Firebase maps a
                // missing object to its object-not-found code.
                throw new StorageException("HTTP " + code + " for " + reference.getPath(), code);
            }
            long total = conn.getContentLengthLong();
            long done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (canceled) throw new StorageException("The operation was cancelled.", StorageException.ERROR_CANCELED);
                    out.write(buf, 0, n);
                    done += n;
                    final TaskSnapshot progress = new TaskSnapshot(done, total);
                    main.post(() -> { for (OnProgressListener<? super TaskSnapshot> l : progressListeners) l.onProgress(progress); });
                }
            }
            final TaskSnapshot result = new TaskSnapshot(done, total < 0 ? done : total);
            main.post(() -> source.trySetResult(result));
        } catch (final IOException e) {
            main.post(() -> source.trySetException(e instanceof StorageException ? e : new StorageException(e.getMessage(), StorageException.ERROR_UNKNOWN)));
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    public Task<TaskSnapshot> getTask() { return source.getTask(); }

    /** Stops the download; the task ends canceled (its canceled listeners run, not its failure ones). */
    public boolean cancel() {
        boolean running = !source.getTask().isComplete();
        canceled = true;
        cancellation.cancel();
        return running;
    }

    public boolean isCanceled() { return canceled; }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    public FileDownloadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        source.getTask().addOnCompleteListener(listener);
        return this;
    }

    public FileDownloadTask addOnCanceledListener(OnCanceledListener listener) {
        source.getTask().addOnCanceledListener(listener);
        return this;
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }
}
