/*
 * Wraps the given intent in a system chooser and starts it from the held activity, so the user
 * picks the receiving app.
 */
package dialog

import android.app.Activity
import android.content.Intent

/** The activity side of sharing: starts the share chooser from the activity. */
class QuitDialogHelper(val activity: Activity) {
    fun startChooser(intent: Intent, title: String) {
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
