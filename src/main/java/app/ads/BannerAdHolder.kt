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

    // The names the map screen reads: the consent, the ad unit id and the container
    val personalizedAds: Boolean get() = personalized
    val adUnitId: String get() = id
    val view: ViewGroup get() = container
}
