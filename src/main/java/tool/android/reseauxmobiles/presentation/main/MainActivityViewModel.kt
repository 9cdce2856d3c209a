package tool.android.reseauxmobiles.presentation.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import xh.UserRemovedUseCase
import xh.UserSignedInUseCase
import xh.UserSignedOutUseCase

class MainActivityViewModel(
    val signedInUseCase: UserSignedInUseCase,
    val signedOutUseCase: UserSignedOutUseCase,
    val accountDeletedUseCase: UserRemovedUseCase
) :
    ViewModel() {

    /**
     * Starts false, so consent is not marked visible until something sets it.
     */
    @JvmField
    var consentVisible = MutableLiveData(false)

    @JvmField
    val events = MutableLiveData<Event<ViewModelEvent>>()

    /** True while an account operation runs (MainActivity shows its progress bar). */
    val loading = MutableLiveData(false)

    sealed class ViewModelEvent {

        object WebSiteClicked : ViewModelEvent()

        object ConsentFormRequested : ViewModelEvent()

        object DeleteAccountClicked : ViewModelEvent()

        object SignOutClicked : ViewModelEvent()

        object SignInClicked : ViewModelEvent()

        object RefreshMenu : ViewModelEvent()

        // A class, not an object, because each confirmation carries the user's uid; every other event is
        // a stateless singleton.
        class DeleteAccountConfirmed(val uid: String) : ViewModelEvent()

        object OnlineModeToggled : ViewModelEvent()

        object RecordingToggled : ViewModelEvent()

    }
}
