package app.ads

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView

class BannerAdHolder(container: FrameLayout, val id: String, val personalized: Boolean) {
    var adView: AdView? = null
    /**
     * container and frame both refer to the same passed-in layout.
     */
    val container: ViewGroup = container
    val frame: ViewGroup = container
}
