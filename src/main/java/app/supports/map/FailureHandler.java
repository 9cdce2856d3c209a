/*
 * Passes a failed task's localized message to the owning DbUpdateLiveData, and only prints the
 * stack trace if reportFailure throws IllegalStateException.
 */
package app.supports.map;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {
    public final DbUpdateLiveData owner;

    @Override
    public final void onFailure(Exception exc) {
        try {
            owner.reportFailure(exc.getLocalizedMessage());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public FailureHandler(DbUpdateLiveData dbUpdateLiveData) {
        this.owner = dbUpdateLiveData;
    }
}
