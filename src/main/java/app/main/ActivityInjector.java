/*
 * Runs the activity's injection the first time a context becomes available. The injected flag is
 * set before bind runs and blocks any later binding. The generated component must implement
 * ActivityBinder and the activity must be a MainActivity, or the casts fail.
 */
package app.main;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import tool.android.reseauxmobiles.presentation.main.MainActivity;

public final class ActivityInjector implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if(!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((ActivityBinder) injectableActivity.generatedComponent()).bind((MainActivity) injectableActivity);
        }
    }
}
