/*
 * Opens other apps from an Activity: a Street View panorama, a map position, an email draft and
 * plain URLs, each as an Android intent. When no app accepts the Street View or map intent, the
 * caught ActivityNotFoundException shows an AlertDialog instead. For Street View, that dialog's OK
 * button goes to PlayStoreClickListener, which reads this object's context to open a store page.
 * For email, the failure is only printed.
 */
package app.maps

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ExternalNavigator
import tool.android.reseauxmobiles.R
import java.util.Locale

/**
 * Helper qui fournit les réponses à l'intérieur de l'activité idoines
 */
class MapsLauncher(context: Activity): ExternalNavigator {

    /**
     * Holds the Activity given to the constructor, so the casts back to Activity below succeed;
     * PlayStoreClickListener also reads it.
     */
    val context: Context = context

    //<editor-fold desc="ExternalNavigator">

    /**
     * Ouverture de la vue Google Street View à la position demandée
     */
    override fun openStreetView(latitude: Double, longitude: Double) {
        // Locale.ROOT keeps a dot as the decimal separator, so the comma between the two values
        // stays unambiguous; %f gives six decimals, e.g. 48.8566 and 2.3522 become
        // cbll=48.856600,2.352200.
        val uri = Uri.parse(String.format(Locale.ROOT,"google.streetview:cbll=%f,%f", latitude, longitude))
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Limiting the intent to the Maps package makes startActivity throw
            // ActivityNotFoundException when that app is missing, which leads to the dialog below.
            intent.setPackage("com.google.android.apps.maps")
            (context as Activity).startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val builder = AlertDialog.Builder(context)
            // Not cancelable, so the user must pick OK (store page) or Cancel.
            builder.setMessage(R.string.google_maps_required).setCancelable(false)
                .setPositiveButton(android.R.string.ok, PlayStoreClickListener(this))
                .setNegativeButton(android.R.string.cancel, CancelClickListener())
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

    }


    override fun sendEmail(address: String?, mailSubject: String) {
        // The subject is percent-encoded, so spaces or an '&' in it cannot split the query; the
        // address is inserted as given.
        val uriText = (
                "mailto:" + address +
                        "?subject=" + Uri.encode(mailSubject) +
                        "&body=" + Uri.encode(""))
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(uriText)

        try {
            (context as Activity).startActivity(Intent.createChooser(intent, ""))
        } catch (e: ActivityNotFoundException) {
            //cannot send email for some reason
            e.printStackTrace()
        }
    }
    /**
     * Affichage la position dans Google Maps ou dans toute application, carte compatible
     */
    override fun showLocationInMaps(latitude: Double, longitude: Double) {
        val label = String.format(Locale.ROOT, "%s@%f,%f", "support", latitude, longitude)
        val uriBegin = String.format(Locale.ROOT, "geo:%f,%f", latitude, longitude)
        // Percent-encoding turns '@' and ',' into %40 and %2C, e.g. 48.5 and 2.25 give
        // geo:48.500000,2.250000?q=support%4048.500000%2C2.250000.
        val query = Uri.encode(label, "UTF-8")
        val uriString = "$uriBegin?q=$query"
        // No package is set, so any app that handles geo URIs may answer.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        try {
            (context as Activity).startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.external_apps_required).setCancelable(true)
                .setPositiveButton(android.R.string.ok, OkClickListener())
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    override fun openUrl(url: String?) {
        // The string is parsed without encoding, so it must already be a well-formed URI.
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }.run { (context as Activity).startActivity(this) }
    }
    //</editor-fold>

}
