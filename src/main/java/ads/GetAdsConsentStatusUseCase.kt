/*
 * Reads the consent SDK's stored status and location flag and publishes an AdsConsentStatus
 * through one LiveData that every call shares. invoke, reset and show all end in refresh, which
 * rebuilds the status from the SDK rather than from the previous value.
 */
package ads

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus

/**
 * The ads consent state (consent SDK): whether consent is required (EEA or unknown location),
 * whether ads may be requested, and whether they may be personalized, by the same rule as
 * app/ads/ConsentFormCallback.
 */
class GetAdsConsentStatusUseCase(context: Context) {

    class AdsConsentStatus(
        val canRequestAds: Boolean,
        val isRequired: Boolean,
        val personalized: Boolean
    ) {
        val personalizedAds: Boolean get() = personalized

        override fun toString() =
            "AdsConsentStatus(canRequestAds=$canRequestAds, isRequired=$isRequired, personalized=$personalized)"
    }

    private val information = ConsentInformation.getInstance(context)
    private val status = MutableLiveData<AdsConsentStatus>()

    /**
     * Every call returns the same LiveData instance after refreshing it, so observers from earlier
     * calls get the new value too.
     */
    operator fun invoke(): LiveData<AdsConsentStatus> {
        refresh()
        return status
    }

    /** Forgets the consent given, so that it is asked again. */
    fun reset() {
        // In the EEA or an unknown location this makes the next status report canRequestAds false
        // until consent is given again.
        information.setConsentStatus(ConsentStatus.UNKNOWN)
        refresh()
    }

    /** Called once the consent display is done (MainActivity's ConsentDisplayLambda): publishes the status it left. */
    fun show() = refresh()

    fun refresh() {
        val required = information.isRequestLocationInEeaOrUnknown
        val consentStatus = information.consentStatus
        // setValue must run on the main thread. Example: required with status NON_PERSONALIZED
        // gives canRequestAds true and personalized false; when not required both are true
        // whatever the stored status.
        status.value = AdsConsentStatus(
            canRequestAds = !required || consentStatus != ConsentStatus.UNKNOWN,
            isRequired = required,
            personalized = !required || consentStatus == ConsentStatus.PERSONALIZED
        )
    }
}
