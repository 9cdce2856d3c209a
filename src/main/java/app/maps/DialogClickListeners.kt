/*
 * Both listeners ignore the dialog and the button index they receive, so either fits wherever a
 * DialogInterface.OnClickListener is required.
 */
package app.maps

import android.content.DialogInterface

/** The dialog's cancel button: the dialog closes, nothing else happens. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}

/** The dialog's OK button: the dialog closes, nothing else happens. */
class OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
