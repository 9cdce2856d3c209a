// Stand-in for Google Mobile Ads SDK (AdMob): NativeAd. The stand-in's ad is a placeholder: a word for its headline, no
// media, body, icon or other assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
    }

    private final String headline;
    private boolean destroyed;

    /**
     * This constructor is public only in this stub; the SDK's NativeAd is abstract and comes from
     * a loader.
     */
    public NativeAd(String headline) { this.headline = headline; }

    public String getHeadline() { return headline; }
    public String getBody() { return null; }
    public String getCallToAction() { return null; }
    public Image getIcon() { return null; }
    public String getPrice() { return null; }
    public String getStore() { return null; }
    public Double getStarRating() { return null; }
    public String getAdvertiser() { return null; }
    public MediaContent getMediaContent() { return null; }
    public void destroy() { destroyed = true; }
    public boolean isDestroyed() { return destroyed; }
}
