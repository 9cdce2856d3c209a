// Stand-in for Google Mobile Ads SDK (AdMob): MediaContent.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
