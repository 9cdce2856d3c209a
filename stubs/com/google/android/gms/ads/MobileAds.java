// Stand-in for Google Mobile Ads SDK (AdMob): MobileAds. Nothing is fetched from any network: every load answers with a
// placeholder ad, or, while noFill is set (by a test), fails as the SDK does when no ad is available.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Setting: when true, ad loads fail with ERROR_CODE_NO_FILL. */
    public static volatile boolean noFill;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean appMuted;
    private static float appVolume = 1f;

    private MobileAds() {
    }

    /**
     * Nothing is set up here: the listener just gets an empty status posted to the main looper.
     * The SDK first initializes itself and its mediation adapters.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener != null) post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void initialize(Context context) {
    }

    public static void setAppMuted(boolean muted) { appMuted = muted; }
    public static void setAppVolume(float volume) { appVolume = volume; }
    public static void setRequestConfiguration(RequestConfiguration configuration) { requestConfiguration = configuration; }
    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static LoadAdError noFillError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
