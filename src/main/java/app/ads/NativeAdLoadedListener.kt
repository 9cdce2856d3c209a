/*
 * Renders a freshly loaded native ad into the container of its NativeAdManager. The ad is first
 * stored on the manager and the container is emptied. Then one of three layouts is inflated into
 * it, chosen by Ordinals.ordinalOf(manager.layout). Two of them are template views that take only
 * a background style and the ad. The third is a full NativeAdView whose asset views are registered
 * and filled one by one. Any other ordinal leaves the container empty.
 */
package app.ads

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.log.Logger
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import tool.android.reseauxmobiles.R
import u.Ordinals

class NativeAdLoadedListener(val manager: NativeAdManager) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val logger = Logger.instance
        logger.log("forNativeAd")
        manager.nativeAd = nativeAd
        // Clearing first keeps a reload from stacking a second ad view beside the old one, since
        // each inflate below attaches to the container.
        manager.container.removeAllViews()
        val layoutInflater = manager.container.context.getSystemService("layout_inflater") as LayoutInflater
        // 0: small template, 1: medium template, 2: fully populated native ad view
        when (Ordinals.ordinalOf(manager.layout)) {
            0 -> {
                // Passing the container as root attaches the layout and returns the container, so
                // findViewById searches inside it for the template.
                val view: View = layoutInflater.inflate(R.layout.native_ad_small, manager.container).findViewById(R.id.native_adview)
                val nativeAdView = view as TemplateView
                val styles = NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable(manager.backgroundColor)).build()
                nativeAdView.setStyles(styles)
                // Reads the ad back from the manager, where it was set to this same ad above.
                nativeAdView.setNativeAd(manager.nativeAd)
            }
            1 -> {
                val view: View = layoutInflater.inflate(R.layout.native_ad_medium, manager.container).findViewById(R.id.native_adview)
                val nativeAdView = view as TemplateView
                val styles = NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable(manager.backgroundColor)).build()
                nativeAdView.setStyles(styles)
                nativeAdView.setNativeAd(manager.nativeAd)
            }
            2 -> {
                val view: View = layoutInflater.inflate(R.layout.native_ad, manager.container).findViewById(R.id.native_adview)
                val adView = view as NativeAdView
                logger.log("populateNativeAdView")
                // Registers the asset views with the NativeAdView, which the SDK uses to track
                // clicks on them; a lookup gives null if the layout lacks that id.
                adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.priceView = adView.findViewById(R.id.ad_price)
                adView.starRatingView = adView.findViewById(R.id.ad_stars)
                adView.storeView = adView.findViewById(R.id.ad_store)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
                (adView.headlineView as TextView).text = nativeAd.headline
                val mediaContent = nativeAd.mediaContent
                if (mediaContent != null) {
                    adView.mediaView?.setMediaContent(mediaContent)
                }
                // Missing text assets are made INVISIBLE so they keep their space in the layout,
                // while a missing icon below uses GONE and takes no space.
                if (nativeAd.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }
                if (nativeAd.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    // The call to action is an image button, so its text goes into the content
                    // description rather than a visible label.
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as ImageButton).contentDescription = nativeAd.callToAction
                }
                if (nativeAd.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    val imageView = adView.iconView as ImageView
                    val icon = nativeAd.icon
                    imageView.setImageDrawable(icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }
                if (nativeAd.price == null) {
                    adView.priceView?.visibility = View.INVISIBLE
                } else {
                    adView.priceView?.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = nativeAd.price
                }
                if (nativeAd.store == null) {
                    adView.storeView?.visibility = View.INVISIBLE
                } else {
                    adView.storeView?.visibility = View.VISIBLE
                    (adView.storeView as TextView).text = nativeAd.store
                }
                if (nativeAd.starRating == null) {
                    adView.starRatingView?.visibility = View.INVISIBLE
                } else {
                    val ratingBar = adView.starRatingView as RatingBar
                    // The null check above backs the non-null assertion; the Double rating is
                    // narrowed to Float for the RatingBar.
                    val starRating = nativeAd.starRating!!
                    ratingBar.rating = starRating.toFloat()
                    adView.starRatingView?.visibility = View.VISIBLE
                }
                if (nativeAd.advertiser == null) {
                    adView.advertiserView?.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView?.visibility = View.VISIBLE
                }
                // Binding the ad comes last, after every asset view has been registered and
                // filled.
                adView.setNativeAd(nativeAd)
            }
        }
    }
}
