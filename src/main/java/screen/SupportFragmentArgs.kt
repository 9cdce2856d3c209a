/*
 * Converts the support screen's four arguments to and from a Bundle under fixed keys, so toBundle
 * and fromBundle must keep the same key names. fromBundle throws IllegalArgumentException for any
 * missing argument. Because this is a data class holding a LongArray, equality compares the id
 * array by reference, not by content.
 */
package screen

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the supportFragment destination (res/navigation/nav_graph.xml), as Safe Args
 * would generate them (written by hand: no Safe Args plugin in this build).
 */
data class SupportFragmentArgs(
    val listSupportsIds: LongArray,
    val latitude: Float,
    val longitude: Float,
    val title: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putLongArray("listSupportsIds", listSupportsIds)
        putFloat("latitude", latitude)
        putFloat("longitude", longitude)
        putString("title", title)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportFragmentArgs {
            bundle.classLoader = SupportFragmentArgs::class.java.classLoader
            val listSupportsIds = bundle.getLongArray("listSupportsIds")
                ?: throw IllegalArgumentException("Required argument \"listSupportsIds\" is missing and does not have an android:defaultValue")
            // The floats are checked with containsKey because getFloat returns 0 for a missing
            // key, which would pass as a real coordinate.
            if (!bundle.containsKey("latitude")) {
                throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("longitude")) {
                throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
            }
            // getString gives null both for a missing key and for a stored null, and both are
            // rejected.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            return SupportFragmentArgs(listSupportsIds, bundle.getFloat("latitude"), bundle.getFloat("longitude"), title)
        }
    }
}
