// Stand-in for Google Mobile Ads SDK (AdMob): InitializationStatus.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    @Override public String toString() { return "InitializationStatus{stand-in}"; }
}
