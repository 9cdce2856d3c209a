/*
 * Publishes wrapped events for the about screen's three button actions, which the fragment
 * observes to navigate or reset ad consent.
 */
package tool.android.reseauxmobiles.presentation.about

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event

class AboutFragmentViewModel : ViewModel() {
    @JvmField val viewEvent = MutableLiveData<Event<ViewEvent>>()

    sealed class ViewEvent {
        class PrivacyPolicyClicked : ViewEvent()
        class TermsOfServiceClicked : ViewEvent()
        class ResetAdsConsentClicked : ViewEvent()
    }
}
