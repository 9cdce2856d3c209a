/*
 * Click handler for a dialog that offers to close the main activity. Only the positive button
 * finishes the activity. The negative and neutral buttons fall through with no action, so the
 * activity keeps running and the user stays in the app.
 */
package app.main;

import android.content.DialogInterface;

import tool.android.reseauxmobiles.presentation.main.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        final int ignored = MainActivity.defaultValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if(which == DialogInterface.BUTTON_POSITIVE) {
            mainActivity.finish();
        }
    }
}
