/*
 * Loads supports by id when the ViewModel is created and exposes them, along with the current
 * position, as LiveData. The ids come from the saved state; loading runs on the io scheduler and
 * results are delivered on the main thread. loadingState is set to true and false around each
 * load. Every new supports list feeds two derived streams, a position from SupportsMapper and
 * nested row groups from SupportsFilter. Errors are posted wrapped in Event, and pending loads are
 * disposed when the ViewModel is cleared.
 */
package tool.android.reseauxmobiles.presentation.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import event.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import position.PositionStatus
import positionstatus.PositionStatusUseCase
import supports.SupportsByIdsUseCase
import supportsfilter.SupportsFilter
import supportsmapping.SupportsMapper
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support
import tool.android.module.data.domain.model.reseauxmobiles.api.support.AntenneDisplayRow
import com.google.android.gms.maps.model.LatLng

class SupportFragmentViewModel(
    private val savedStateHandle: SavedStateHandle,
    val getPositionStatusUseCase: PositionStatusUseCase,
    val getSupportsByIdsUseCase : SupportsByIdsUseCase
) : ViewModel() {

    @JvmField
    val errorState = MutableLiveData<Event<SupportViewState>>()
    /** The name the support screen refreshes the position by. */
    val positionStatusUseCase get() = getPositionStatusUseCase
    /**
     * Set to true when a load subscribes and to false when it ends by success, error or disposal.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Available becomes Position with its lat and lon. Unavailable becomes ErrorMessage holding
     * the reason's text, or null when no reason is given. The mapping runs only while
     * positionStatus has an active observer.
     */
    @JvmField
    val positionStatus: LiveData<SupportViewState> = getPositionStatusUseCase.execute().map { status->
        when(status){
            is PositionStatus.Available ->  SupportViewState.Position(status.lat, status.lon)
            is PositionStatus.Unavailable -> SupportViewState.ErrorMessage(status.reason?.toString())
            // A null status still yields an ErrorMessage, just with no text.
            null -> SupportViewState.ErrorMessage(null)
        }
    }

    @JvmField
    val supports = MutableLiveData<List<Support>>()

    /**
     * Recomputed from each new supports list while observed; the mapper's result may be null.
     */
    val supportsMapped: LiveData<LatLng?> = supports.map(SupportsMapper())
    /**
     * Produces three nested levels of display rows from each new supports list.
     */
    @JvmField
    val supportsFiltered: LiveData<List<List<List<AntenneDisplayRow>>>> = supports.map(SupportsFilter(1))

    /**
     * Holds every load subscription. clear() disposes them but still accepts later additions.
     */
    private val disposables = CompositeDisposable()

    /**
     * Disposing in-flight loads stops their callbacks from posting after the ViewModel is gone.
     */
    override fun onCleared() {
        // Drop the pending subscriptions.
        disposables.clear()
    }


    /**
     * Runs after the initializers above it, so disposables already exists when loadSupports uses
     * it. A missing "listSupportsIds" entry loads an empty id list.
     */
    init {
        // Ids of the supports to show, passed in the saved state.
        loadSupports(savedStateHandle.get<LongArray>("listSupportsIds")?.toList()?: emptyList())
    }

    /**
     * Each call adds a new subscription and leaves earlier ones running, so results from
     * overlapping calls arrive in completion order.
     */
    fun loadSupports(listSupportsIds: List<Long>) {
        // doFinally resets loadingState on success, on error and on disposal alike.
        disposables.add(
            getSupportsByIdsUseCase.execute(listSupportsIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{loadingState.postValue(true)}
                .doFinally { loadingState.postValue(false) }
                .subscribe(
                    {
                        // postValue delivers on a later main-thread pass, and if several posts
                        // land before dispatch, only the last one is seen.
                        supports.postValue(it)
                    },
                    {
                        // Uses fixed text when the throwable has no message, so errorText is never
                        // null.
                        errorState.postValue(Event(SupportViewState.ErrorText(it.message ?: "getSupportsByIdsUseCase Error")))
                    }
                )
        )

    }

    /**
     * The states the support screen renders. This class produces Position, ErrorMessage and
     * ErrorText.
     */
    sealed class SupportViewState{
        class Position(val latitude: Double, val longitude: Double): SupportViewState()
        class Coordinates(val latitude: Double, val longitude: Double): SupportViewState()
        object Empty : SupportViewState()
        class ErrorMessage(val message: String?) : SupportViewState()
        class ErrorText(val errorText: String) : SupportViewState()
    }
}
