// Stand-in for the Google Mobile Ads Consent SDK (com.google.ads.consent): ConsentInformation. The status and the EEA answer come from
// the settings below (a run or test sets them); nothing is asked of a server.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    /** Settings: the stored consent status and whether the user is (or may be) in the EEA. */
    public static volatile ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    public static volatile boolean inEeaOrUnknown = true;
    private static final ConsentInformation INSTANCE = new ConsentInformation();

    private ConsentInformation() {
    }

    /**
     * The context is ignored; the status lives in static fields, not in the SDK's stored
     * preferences.
     */
    public static ConsentInformation getInstance(Context context) { return INSTANCE; }

    public ConsentStatus getConsentStatus() { return consentStatus; }
    public void setConsentStatus(ConsentStatus status) { consentStatus = status; }
    public boolean isRequestLocationInEeaOrUnknown() { return inEeaOrUnknown; }
}
