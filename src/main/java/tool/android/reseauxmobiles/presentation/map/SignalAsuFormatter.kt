package tool.android.reseauxmobiles.presentation.map

import app.map2.SignalMarkerItem

/**
 * Formats a signal marker as its ASU value.
 */
object SignalAsuFormatter: Function1<Any?, String> {
    /**
     * Anything other than a SignalMarkerItem, including null, throws ClassCastException.
     */
    override fun invoke(marker: Any?): String {
        return (marker as SignalMarkerItem).signal.mAsu.toString()
    }
}
