// Stand-in for Google Mobile Ads SDK (AdMob): AdView, a banner. A load shows a plain text placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean paused;

    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        MobileAds.post(() -> {
            if (MobileAds.noFill) {
                if (adListener != null) adListener.onAdFailedToLoad(MobileAds.noFillError());
                return;
            }
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            addView(placeholder);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /**
     * pause and resume only flip a flag that nothing here reads, whereas in the SDK pause halts
     * the ad's refresh and processing.
     */
    public void pause() { paused = true; }
    public void resume() { paused = false; }
    public void destroy() { removeAllViews(); adListener = null; }
}
