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

/**
 * Screen state held only for the view model's lifetime; this class saves none of these values.
 */
class SettingsFragmentViewModel(
    getUpdateDbStatusUseCase: DbUpdateStatusSource,
    val updateDbUseCase: UpdateDbUseCase,
    val cancelUpdateDbUseCase : DbResetter
) : ViewModel() {
    var selectedTab = MutableLiveData<Int>()
    /**
     * Starts unset, so readers get null until the first value is posted.
     */
    var filterSelections = MutableLiveData<Map<Int, Map<Long, Pair<Boolean, List<Triple<Long, Long, Boolean>>>>>>()
    var statusMessage : MutableLiveData<String> = MutableLiveData<String>()
    /**
     * These switches start on; fields built without an argument start unset and read as null.
     */
    var autoUpdateEnabled  = MutableLiveData<Boolean>(true)
    var notificationsEnabled  = MutableLiveData<Boolean>(true)
    var wifiEnabled  = MutableLiveData<Boolean>(true)
    var supportSelections = MutableLiveData<Map<Long, Boolean>>()
    var filterSupportState = MutableLiveData<FilterSupportState>()
    var filterSupportChange = MutableLiveData<FilterSupportChange>()
    var startDate = MutableLiveData<Long>()
    var endDate = MutableLiveData<Long>()
    var dataCollectionEnabled = MutableLiveData<Boolean>(true)
    var emitterSelections = MutableLiveData<Map<Long, Boolean>>()
    var filterDataType = MutableLiveData<FilterDataType?>()
    var filterDataCollectedFrom = MutableLiveData<FilterDataCollectedFrom?>()
    var filterDataCollected = MutableLiveData<FilterDataCollected?>()
    var filterDataPeriodLast = MutableLiveData<FilterDataPeriodLast?>()
    var periodStart = MutableLiveData<Long>()
    var periodEnd = MutableLiveData<Long>()
    var mapAutoCenter = MutableLiveData<Boolean>(true)
    /**
     * The nullable type lets null be posted as a value that observers receive, unlike a field that
     * was never set.
     */
    var darkThemeEnabled = MutableLiveData<Boolean?>()
    var gpsEnabled = MutableLiveData<Boolean>()
    var mapStyle = MutableLiveData<MapStyle>()
    var themeStyle = MutableLiveData<ThemeStyle>()

    /**
     * Fetched once at construction; status changes arrive through the returned LiveData.
     */
    val dbUpdateStatus: LiveData<DbUpdateStatus> =  getUpdateDbStatusUseCase.getUpdateStatus()
}
