// Stand-in for Google Mobile Ads SDK (AdMob): AdMobAdapter, used only as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
