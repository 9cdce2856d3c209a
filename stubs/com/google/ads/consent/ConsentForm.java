// Stand-in for the Google Mobile Ads Consent SDK (com.google.ads.consent): ConsentForm. load() reports loaded; show() reports opened, then
// closed with the choice in the settings below (the status stored into ConsentInformation).
package com.google.ads.consent;

import android.content.Context;
import java.net.URL;

public class ConsentForm {
    /** Settings: what the user picks in the form. */
    public static volatile ConsentStatus chosenStatus = ConsentStatus.PERSONALIZED;
    public static volatile boolean chosenAdFree = false;

    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(ConsentFormListener listener) { this.listener = listener; }

    public void load() {
        // The listener is called synchronously; the SDK loads the form in the background and
        // reports later.
        loaded = true;
        if (listener != null) listener.onConsentFormLoaded();
    }

    public boolean isShowing() { return false; }

    public void show() {
        if (!loaded) {
            if (listener != null) listener.onConsentFormError("Consent form is not ready to be displayed.");
            return;
        }
        if (listener != null) listener.onConsentFormOpened();
        ConsentStatus status = chosenAdFree ? ConsentStatus.UNKNOWN : chosenStatus;
        ConsentInformation.consentStatus = status;
        if (listener != null) listener.onConsentFormClosed(status, chosenAdFree);
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) { this.listener = listener; return this; }
        /**
         * The options are ignored here, so the chosen status may be one the form did not offer.
         */
        public Builder withPersonalizedAdsOption() { return this; }
        public Builder withNonPersonalizedAdsOption() { return this; }
        public Builder withAdFreeOption() { return this; }
        public ConsentForm build() { return new ConsentForm(listener); }
    }
}
