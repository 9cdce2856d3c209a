// Stand-in for Google Mobile Ads SDK (AdMob): not an SDK class; the shared load/show steps of the full-screen ad stand-ins.
package com.google.android.gms.ads;

public final class MobileAdsAccess {
    public interface Factory<T> {
        T create();
    }

    private MobileAdsAccess() {
    }

    public static <T> void load(final AdLoadCallback<T> callback, final Factory<T> factory) {
        MobileAds.post(() -> {
            if (MobileAds.noFill) callback.onAdFailedToLoad(MobileAds.noFillError());
            else callback.onAdLoaded(factory.create());
        });
    }

    public static void show(FullScreenContentCallback callback) {
        if (callback == null) return;
        // Nothing is displayed; the SDK dismisses only when the user closes it.
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
    }
}
