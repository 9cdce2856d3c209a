/*
 * Holds the settings screen's state as LiveData fields that the UI reads and writes. It also ties
 * two button actions to the offline database: one calls update() and the other calls reset(). Most
 * fields start with no value, while the display switches start as true. Several properties are
 * aliases that return the same LiveData objects under other names or cast types, so a value set
 * through an alias reaches the original field's observers. The database update status is taken
 * from its source once, at construction.
 */
package tool.android.reseauxmobiles.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import db.update.domain.DbResetter
import db.update.domain.DbUpdateStatusSource
import dbupdate.UpdateDbUseCase
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollected
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollectedFrom
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataPeriodLast
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataType
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportChange
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportState
import tool.android.module.data.domain.model.reseauxmobiles.db.DbUpdateStatus
import tool.android.module.data.domain.model.settings.app.MapStyle
import tool.android.module.data.domain.model.settings.app.ThemeStyle

class SettingsFragmentViewModel(
    getUpdateDbStatusUseCase: DbUpdateStatusSource,
    val updateDbUseCase: UpdateDbUseCase,
    val cancelUpdateDbUseCase : DbResetter
) : ViewModel() {
    /**
     * Starts with no value, so observers receive nothing until it is set.
     */
    var selectedZoneId = MutableLiveData<Int>()
    /**
     * Keyed by Int and then by Long, and each entry holds a Boolean plus a list of
     * Long-Long-Boolean triples. zoneOperatorStates and operatorStates return this same object.
     */
    var filterSelections = MutableLiveData<Map<Int, Map<Long, Pair<Boolean, List<Triple<Long, Long, Boolean>>>>>>()
    @JvmField
    var selectedNetwork : MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Starts as true, like the other display switches below.
     */
    @JvmField
    var displayAntennas  = MutableLiveData<Boolean>(true)
    @JvmField
    var displaySupportsAzimuts  = MutableLiveData<Boolean>(true)
    /**
     * Starts as true before any saved setting is applied.
     */
    @JvmField
    var offlineMode  = MutableLiveData<Boolean>(true)
    /**
     * Same object as supportTechnoChecks.
     */
    var supportSelections = MutableLiveData<Map<Long, Boolean>>()
    @JvmField var filterSupportState = MutableLiveData<FilterSupportState>()
    @JvmField var filterSupportChange = MutableLiveData<FilterSupportChange>()
    /**
     * startDate and endDate start empty, with no default range.
     */
    var startDate = MutableLiveData<Long>()
    var endDate = MutableLiveData<Long>()
    @JvmField
    var displayCollectedData = MutableLiveData<Boolean>(true)
    /**
     * Same object as dataTechnoChecks.
     */
    var dataTechnoSelections = MutableLiveData<Map<Long, Boolean>>()
    var dataType = MutableLiveData<FilterDataType?>()
    @JvmField var filterDataCollectedFrom = MutableLiveData<FilterDataCollectedFrom?>()
    @JvmField var filterDataCollected = MutableLiveData<FilterDataCollected?>()
    var selectedPeriodLast = MutableLiveData<FilterDataPeriodLast?>()
    var periodStart = MutableLiveData<Long>()
    var periodEnd = MutableLiveData<Long>()
    @JvmField var showCollectedData = MutableLiveData<Boolean>(true)
    /**
     * Nullable and initially unset, unlike displayCollectedCellData, which is non-null but also
     * unset.
     */
    @JvmField
    var displayCollectedSignalData = MutableLiveData<Boolean?>()
    @JvmField
    var displayCollectedCellData = MutableLiveData<Boolean>()
    var mapStyle = MutableLiveData<MapStyle>()
    @JvmField var themeStyle = MutableLiveData<ThemeStyle>()

    /**
     * Taken from the status source once, and the same LiveData is kept for the ViewModel's
     * lifetime.
     */
    @JvmField val dbUpdateStatus: LiveData<DbUpdateStatus> =  getUpdateDbStatusUseCase.getUpdateStatus()

    /*
     * The names the settings screen's listeners, observers and bindings call these values by
     * (the order follows AppSettings).
     */
    @Suppress("UNCHECKED_CAST")
    val zoneOperatorStates: MutableLiveData<MutableMap<Int, Map<Long, Pair<Boolean, List<Triple<Long, Long, Boolean>>>>>>
        get() = filterSelections as MutableLiveData<MutableMap<Int, Map<Long, Pair<Boolean, List<Triple<Long, Long, Boolean>>>>>>
    /**
     * Returns zoneOperatorStates, which is filterSelections cast to a MutableMap type. Only the
     * static type changes, so all three names share one object and its values.
     */
    val operatorStates get() = zoneOperatorStates
    /**
     * The same unchecked-cast alias pattern, applied here to supportSelections.
     */
    @Suppress("UNCHECKED_CAST")
    val supportTechnoChecks: MutableLiveData<MutableMap<Long, Boolean>> get() = supportSelections as MutableLiveData<MutableMap<Long, Boolean>>
    /** The data panel shows its filters while collected data is displayed. */
    @JvmField val filterDataTechnos: MutableLiveData<Boolean> = displayCollectedData
    /**
     * The same unchecked-cast alias pattern, applied here to dataTechnoSelections.
     */
    @Suppress("UNCHECKED_CAST")
    val dataTechnoChecks: MutableLiveData<MutableMap<Long, Boolean>> get() = dataTechnoSelections as MutableLiveData<MutableMap<Long, Boolean>>

    /** The support panel's switches row is always shown and its support-change radios too. */
    @JvmField val actionsHidden = MutableLiveData(false)
    /**
     * Starts true, while actionsHidden starts false.
     */
    @JvmField val detailsVisible = MutableLiveData(true)
    /** The update box's button (click id 2) starts the offline-DB download. */
    @JvmField val installedModifiedSupportsEvent = Action { updateDbUseCase.update() }
    /** The progress box's button (click id 1) cancels it. */
    @JvmField val allSupportsEvent = Action { cancelUpdateDbUseCase.reset() }

    /** A button's action, run by the binding on a click. */
    class Action(private val action: () -> Unit) {
        /**
         * Runs the wrapped lambda synchronously on the caller's thread. Each call runs it again,
         * so two clicks call update() or reset() twice.
         */
        fun trigger() = action()
    }
}
