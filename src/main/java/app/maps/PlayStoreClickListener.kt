/*
 * Handles the OK button of the Street View dialog in MapsLauncher: it appends the Maps package
 * name to the app_store_page string resource and opens the result with a view intent from the
 * owner's Activity.
 */
package app.maps

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import tool.android.reseauxmobiles.R
import java.util.Locale

class PlayStoreClickListener(private val owner: MapsLauncher) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        var uriString = String.format(
            Locale.getDefault(),
            "%s%s",
            owner.context.getString(R.string.app_store_page),
            "com.google.android.apps.maps"
        )
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        (owner.context as Activity).startActivity(intent)
    }
}
