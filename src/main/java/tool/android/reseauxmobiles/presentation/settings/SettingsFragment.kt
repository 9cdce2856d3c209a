/*
 * Builds the settings screen once, when both the config and the app settings first have values,
 * then keeps each control, the screen's view model and the shared AppSettings object in step.
 * show() seeds the view model from the settings, wires every control's listener, then attaches the
 * observers, which receive the seeded values at once. The shown flag prevents a rebuild when
 * config or settings emit again, and makes onPause save only after a build. The technology
 * checkbox lists are RecyclerViews tagged with their type, which collectTechnoStates later matches
 * against the chosen network type.
 */
package tool.android.reseauxmobiles.presentation.settings

import adapters.BindingAdapters
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cellinfo.databinding.SettingsFragmentBinding
import app.settings.ui.AntennaSwitchListener
import app.settings.ui.AzimuthSwitchListener
import app.settings.ui.CellDataSwitchListener
import app.settings.ui.CollectedDataSwitchListener
import app.settings.ui.CollectedDataSwitchListenerSecond
import app.settings.ui.CollectedFromObserver
import app.settings.ui.DataCollectedObserver
import app.settings.ui.DataCollectedRadioListener
import app.settings.ui.DataTechnosObserver
import app.settings.ui.DataTypeObserver
import app.settings.ui.DataTypeObserverAdapter
import app.settings.ui.DataTypeSpinnerListener
import app.settings.ui.DateEndObserver
import app.settings.ui.DataCollectedDateEndObserver
import app.settings.ui.DateStartObserver
import app.settings.ui.DataCollectedDateStartObserver
import app.settings.ui.FunctionObserver
import app.settings.ui.InjectableFragment
import app.settings.ui.MapStateObserver
import app.settings.ui.MapStyleObserver
import app.settings.ui.MapValueForwarder
import app.settings.ui.ModeOfflineObserver
import app.settings.ui.NetworkRadioListener
import app.settings.ui.ObserverAdapter
import app.settings.ui.OfflineModeSwitchListener
import app.settings.ui.OperatorsObserver
import app.settings.ui.PeriodLastObserver
import app.settings.ui.PeriodLastSpinnerListener
import app.settings.ui.DbUpdateStatusObserver
import app.settings.ui.ShowDataObserver
import app.settings.ui.ShowLastSessionCellDataObserver
import app.settings.ui.ShowLastSessionDataObserver
import app.settings.ui.ShowLastSessionSignalDataObserver
import app.settings.ui.SignalDataSwitchListener
import app.settings.ui.SupportChangeObserver
import app.settings.ui.SupportChangeRadioListener
import app.settings.ui.SupportStateObserver
import app.settings.ui.SupportStateRadioListener
import app.settings.ui.SupportTechnosObserver
import app.settings.ui.SupportsAzimuthsObserver
import app.settings.ui.SupportsObserver
import app.settings.ui.TechnoItem
import app.settings.ui.TechnoSelectionAdapter
import app.settings.ui.TechnoTypeObserver
import app.settings.ui.TechnoTypeObserverAdapter
import app.settings.ui.ThemeStyleObserver
import app.settings.ui.ThemeStyleRadioListener
import app.settings.ui.ZoneSelectedObserver
import app.settings.ui.ZoneSpinnerListener
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.reseauxmobiles.api.config.ServerParams
import tool.android.module.data.domain.model.reseauxmobiles.api.config.TechnosParamsByType
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollectedFrom
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataPeriodLast
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataType
import tool.android.module.data.domain.model.settings.app.AppSettings
import tool.android.module.data.domain.model.settings.app.MapStyle
import tool.android.reseauxmobiles.BR
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.SharedViewModel
import ui.list.AdapterItem
import java.util.Calendar
import java.util.Date

/**
 * The settings and filters screen: zone, operators and their networks, technologies, supports and
 * data filters, map and theme styles, and the offline database's update.
 *
 * The screen starts from the app settings and the config the shared view model holds. A control's
 * listener writes the screen's view model; its observer shows the value and writes it into
 * [mAppSettings], which is saved when the screen is left.
 */
class SettingsFragment : InjectableFragment() {

    companion object {
        /** The id the shared observers record for this screen, as for every fragment. */
        const val defaultValue = 0
        const val fragmentId = defaultValue
    }

    /** A host that builds the screen's view model itself sets this; else the Hilt factory builds it. */
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * The factory is read when settingsViewModel is first accessed in onCreateView, so a host must
     * set viewModelFactory before the view is created.
     */
    val settingsViewModel: SettingsFragmentViewModel by viewModels { viewModelFactory ?: defaultViewModelProviderFactory }
    /**
     * Scoped to the activity, so this is the same SharedViewModel instance MainActivity uses.
     */
    val sharedViewModel: SharedViewModel by activityViewModels()

    lateinit var binding: SettingsFragmentBinding
    /**
     * Set only in show(). It is the very object the shared view model holds, not a copy, so the
     * observers' writes change the shared settings before the save.
     */
    lateinit var mAppSettings: AppSettings

    /** In spinner order. */
    private val dataTypes = FilterDataType.values()
    /**
     * These arrays are both the spinners' items and what their listeners and observers receive, so
     * a spinner position maps to the enum at that index.
     */
    private val periodLasts = FilterDataPeriodLast.values()

    /**
     * Reset with each new view so a recreated view is built again.
     */
    private var shown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setVariable(BR.viewModel, settingsViewModel)
        binding.setVariable(BR.sharedViewModel, sharedViewModel)
        return binding.root
    }

    /**
     * Both observers call show(); LiveData delivers a current value as soon as the view is
     * started, so whichever of config and settings arrives second triggers the build, or the first
     * call does if both already have values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shown = false
        sharedViewModel.config.observe(viewLifecycleOwner) { show() }
        sharedViewModel.appSettings.observe(viewLifecycleOwner) { show() }
        // The database update status is observed on its own, whether or not the controls are built
        // yet.
        settingsViewModel.dbUpdateStatus.observe(viewLifecycleOwner, ObserverAdapter(DbUpdateStatusObserver(this)))
    }

    /** Builds the controls once both the config and the settings are there. */
    private fun show() {
        val config: Config = sharedViewModel.config.value ?: return
        val settings: AppSettings = sharedViewModel.appSettings.value ?: return
        // Set before the build, so any config or settings emitted while building does not start a
        // second one.
        if (shown) return
        shown = true
        mAppSettings = settings
        startViewModel(settings)
        // With no server params, a default ServerParams is used, both for the controls and for the
        // observers.
        showControls(config.serverParams ?: ServerParams())
        observeViewModel(config.serverParams ?: ServerParams())
    }

    /**
     * Must run before observeViewModel so each observer first receives the saved value instead of
     * null. The operator and technology maps are copied into new HashMaps, so changes in the view
     * model do not write straight into the settings' maps.
     */
    private fun startViewModel(settings: AppSettings) = with(settingsViewModel) {
        selectedZoneId.value = settings.selectedZoneId
        zoneOperatorStates.value = settings.chkOperators.mapValuesTo(HashMap()) { it.value }
        selectedNetwork.value = settings.selectedTechnoType
        displayAntennas.value = settings.showSupports
        displaySupportsAzimuts.value = settings.showSupportsAzimuts
        // the app's one offline mode, which the drawer's toggle also sets
        offlineMode.value = sharedViewModel.offlineMode.value
        supportTechnoChecks.value = HashMap(settings.chkSupportTechnos)
        filterSupportState.value = settings.selectedFilterSupportState
        filterSupportChange.value = settings.selectedFilterSupportChange
        startDate.value = settings.selectedFilterSupportChangeDateStart
        endDate.value = settings.selectedFilterSupportChangeDateEnd
        displayCollectedData.value = settings.showData
        dataTechnoChecks.value = HashMap(settings.chkDataTechnos)
        dataType.value = settings.selectedFilterDataType
        filterDataCollectedFrom.value = settings.selectedFilterDataCollectedFrom
        filterDataCollected.value = settings.selectedFilterDataCollected
        selectedPeriodLast.value = settings.selectedFilterDataCollectedPeriodLast
        periodStart.value = settings.selectedFilterDataCollectedDateStart
        periodEnd.value = settings.selectedFilterDataCollectedDateEnd
        showCollectedData.value = settings.showLastSessionData
        displayCollectedSignalData.value = settings.showLastSessionSignalData
        displayCollectedCellData.value = settings.showLastSessionCellData
        mapStyle.value = settings.selectedMapStyle
        themeStyle.value = settings.selectedThemeStyle
    }

    private fun showControls(params: ServerParams) {
        val context = requireContext()
        val zones = params.zones
        with(binding.operatorPanel) {
            zonesSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, zones)
            zonesSpinner.onItemSelectedListener = ZoneSpinnerListener(zones, this@SettingsFragment)
            operatorsList.layoutManager = LinearLayoutManager(context)
            // One radio per technology type, tagged with the type; "ALL" first.
            networkGroup.removeAllViews()
            (listOf("ALL") + params.getTechnoTypes()).forEach { type ->
                networkGroup.addView(RadioButton(context).apply {
                    id = View.generateViewId()
                    tag = type
                    text = if (type == "ALL") getString(R.string.settings_techno_type_all) else type
                })
            }
            networkGroup.setOnCheckedChangeListener(NetworkRadioListener(this@SettingsFragment))
        }
        with(binding.supportPanel) {
            supportsSwitch.setOnCheckedChangeListener(AntennaSwitchListener(this@SettingsFragment))
            supportsAzimuthsSwitch.setOnCheckedChangeListener(AzimuthSwitchListener(this@SettingsFragment))
            modeOfflineSwitch.setOnCheckedChangeListener(OfflineModeSwitchListener(this@SettingsFragment))
            secondGroup.setOnCheckedChangeListener(SupportStateRadioListener(this@SettingsFragment))
            supportChangeGroup.setOnCheckedChangeListener(SupportChangeRadioListener(this@SettingsFragment))
            // The support lists start from the saved checks, with the default for a technology
            // that has no saved entry.
            addTechnoLists(footerLayout, params.supportsTechnos, mAppSettings.chkSupportTechnos,
                AppSettings.PARAM_SUPPORT_TECHNO_DEFAULT, MapStateObserver(settingsViewModel.supportTechnoChecks))
            // the binding maps the start date's button as logoutButton, the end date's as loginButton
            pickDate(logoutButton, settingsViewModel.startDate)
            pickDate(loginButton, settingsViewModel.endDate)
        }
        with(binding.dataPanel) {
            displayDataSwitch.setOnCheckedChangeListener(CollectedDataSwitchListener(this@SettingsFragment))
            lastSessionDataSwitch.setOnCheckedChangeListener(CollectedDataSwitchListenerSecond(this@SettingsFragment))
            lastSessionSignalSwitch.setOnCheckedChangeListener(SignalDataSwitchListener(this@SettingsFragment))
            lastSessionCellSwitch.setOnCheckedChangeListener(CellDataSwitchListener(this@SettingsFragment))
            typeSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, dataTypes)
            typeSpinner.onItemSelectedListener = DataTypeSpinnerListener(this@SettingsFragment, dataTypes)
            // Any checked id other than the "from me" radio gives EVERYONE. The value is written
            // only when it changes, because setValue notifies observers even for an equal value,
            // and the observer checking the radio to show a value would otherwise set it again.
            fromGroup.setOnCheckedChangeListener { _, checkedId ->
                val from = if (checkedId == R.id.radioDataCollectedFromMe) FilterDataCollectedFrom.ME else FilterDataCollectedFrom.EVERYONE
                if (settingsViewModel.filterDataCollectedFrom.value != from) settingsViewModel.filterDataCollectedFrom.value = from
            }
            periodGroup.setOnCheckedChangeListener(DataCollectedRadioListener(this@SettingsFragment))
            periodLastSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, periodLasts)
            periodLastSpinner.onItemSelectedListener = PeriodLastSpinnerListener(this@SettingsFragment, periodLasts)
            addTechnoLists(technosLayout, params.dataTechnos, mAppSettings.chkDataTechnos,
                AppSettings.PARAM_DATA_TECHNO_DEFAULT, MapStateObserver(settingsViewModel.dataTechnoChecks))
            pickDate(dateStartButton, settingsViewModel.periodStart)
            pickDate(dateEndButton, settingsViewModel.periodEnd)
        }
        // An unknown id, including -1 when the group is cleared, gives NORMAL; as with the "from"
        // group, an unchanged style is not written again.
        binding.mapStylePanel.mapStyleGroup.setOnCheckedChangeListener { _, checkedId ->
            val style = when (checkedId) {
                R.id.radioMapStyleSatellite -> MapStyle.SATELLITE
                R.id.radioMapStyleTerrain -> MapStyle.TERRAIN
                R.id.radioMapStyleHybrid -> MapStyle.HYBRID
                R.id.radioMapStyleNone -> MapStyle.NONE
                else -> MapStyle.NORMAL
            }
            if (settingsViewModel.mapStyle.value != style) settingsViewModel.mapStyle.value = style
        }
        binding.themeStylePanel.radioGroup.setOnCheckedChangeListener(ThemeStyleRadioListener(this))
    }

    /** A date's button opens the date picker at the date, and the day picked (at 00:00) becomes the date. */
    private fun pickDate(button: View, date: MutableLiveData<Long>) = button.setOnClickListener {
        // With no date yet, the picker opens at today.
        val day = Calendar.getInstance().apply { timeInMillis = date.value ?: System.currentTimeMillis() }
        // clear() zeroes every Calendar field before the year, month and day are set, so the
        // stored value is local midnight of the picked day. DatePickerDialog and Calendar both
        // count months from 0, so the month passes through unchanged.
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            date.value = Calendar.getInstance().apply { clear(); set(year, month, dayOfMonth) }.timeInMillis
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** Shows a date in the text [textId], in the format of the drawer's dates. */
    fun showDate(textId: Int, date: Long) = BindingAdapters.setDate(binding.root.findViewById(textId), Date(date))

    /** One list of technology checkboxes per technology type, tagged with the type. */
    private fun addTechnoLists(
        container: LinearLayout,
        technosByType: List<TechnosParamsByType>,
        checks: Map<Long, Boolean>,
        default: Boolean,
        onChange: MapStateObserver
    ) {
        // The container is emptied first so a rebuild does not add the lists twice.
        container.removeAllViews()
        val selectedType = mAppSettings.selectedTechnoType
        technosByType.forEach { byType ->
            val enabled = selectedType.isEmpty() || selectedType == "ALL" || selectedType == byType.type
            val items = ArrayList<AdapterItem<out RecyclerView.ViewHolder>>(byType.technos.map {
                // Every item is a TechnoItem, which collectTechnoStates relies on when it casts
                // them back.
                TechnoItem(it.id, it.desc, checks[it.id] ?: default, enabled)
            })
            container.addView(RecyclerView(requireContext()).apply {
                tag = byType.type
                // Three checkboxes per row.
                layoutManager = GridLayoutManager(context, 3)
                adapter = TechnoSelectionAdapter(items, onChange)
            })
        }
    }

    /**
     * Each observer gets the fragment and updates both the controls and mAppSettings; all are tied
     * to the view's lifecycle, so they stop with the view.
     */
    private fun observeViewModel(params: ServerParams) = with(settingsViewModel) {
        val owner = viewLifecycleOwner
        val fragment = this@SettingsFragment
        selectedZoneId.observe(owner, ZoneSelectedObserver(params.zones, fragment)::invoke)
        zoneOperatorStates.observe(owner, OperatorsObserver(fragment)::invoke)
        selectedNetwork.observe(owner, TechnoTypeObserverAdapter(TechnoTypeObserver(fragment)))
        displayAntennas.observe(owner, SupportsObserver(fragment)::invoke)
        displaySupportsAzimuts.observe(owner, SupportsAzimuthsObserver(fragment)::invoke)
        offlineMode.observe(owner, ModeOfflineObserver(fragment)::invoke)
        val supportTechnos = SupportTechnosObserver(fragment)
        @Suppress("UNCHECKED_CAST")
        supportTechnoChecks.observe(owner, FunctionObserver(MapValueForwarder { supportTechnos(it as MutableMap<Long, Boolean>) }))
        val supportState = SupportStateObserver(fragment)
        filterSupportState.observe(owner) { supportState(it) }
        filterSupportChange.observe(owner, SupportChangeObserver(fragment)::invoke)
        startDate.observe(owner, DateStartObserver(fragment)::invoke)
        endDate.observe(owner, DateEndObserver(fragment)::invoke)
        displayCollectedData.observe(owner, ShowDataObserver(fragment)::invoke)
        val dataTechnos = DataTechnosObserver(fragment)
        @Suppress("UNCHECKED_CAST")
        dataTechnoChecks.observe(owner, FunctionObserver(MapValueForwarder { dataTechnos(it as MutableMap<Long, Boolean>) }))
        dataType.observe(owner, DataTypeObserverAdapter(DataTypeObserver(fragment, dataTypes)))
        filterDataCollectedFrom.observe(owner, CollectedFromObserver(fragment)::invoke)
        val dataCollected = DataCollectedObserver(fragment)
        // The !! throws on null, so filterDataCollected must never be set to null while the view
        // is observed.
        filterDataCollected.observe(owner) { dataCollected(it!!) }
        selectedPeriodLast.observe(owner, PeriodLastObserver(fragment, periodLasts)::invoke)
        periodStart.observe(owner, DataCollectedDateStartObserver(fragment)::invoke)
        periodEnd.observe(owner, DataCollectedDateEndObserver(fragment)::invoke)
        showCollectedData.observe(owner, ShowLastSessionDataObserver(fragment)::invoke)
        displayCollectedSignalData.observe(owner, ShowLastSessionSignalDataObserver(fragment)::invoke)
        displayCollectedCellData.observe(owner, ShowLastSessionCellDataObserver(fragment)::invoke)
        mapStyle.observe(owner, MapStyleObserver(fragment)::invoke)
        val themeStyleObserver = ThemeStyleObserver(fragment)
        themeStyle.observe(owner) { themeStyleObserver(it) }
    }

    /**
     * The technology checks for a newly selected technology type: with "ALL" every list is enabled
     * and checked, otherwise only the type's own list, the others being disabled and unchecked.
     */
    fun collectTechnoStates(container: LinearLayout, technoType: String): MutableMap<Long, Boolean> {
        val states = HashMap<Long, Boolean>()
        // Children that are not RecyclerViews with a TechnoSelectionAdapter are skipped and add
        // nothing to the result.
        for (i in 0 until container.childCount) {
            val list = container.getChildAt(i) as? RecyclerView ?: continue
            val adapter = list.adapter as? TechnoSelectionAdapter ?: continue
            // The list's tag is the technology type that addTechnoLists gave it. Example: lists
            // "A" (ids 1 and 2) and "B" (id 3) with the type "A" give {1: true, 2: true, 3: false}
            // once selectAllItems has checked A's items.
            if (technoType == "ALL" || list.tag == technoType) {
                adapter.selectAllItems()
            } else {
                adapter.items.forEach { (it as TechnoItem).apply { enabled = false; checked = false } }
                // The items are changed in place, so the adapter must be told to redraw them.
                adapter.notifyDataSetChanged()
            }
            // The result holds the id of every item in every matching adapter, after this call's
            // changes.
            adapter.items.forEach { (it as TechnoItem).let { item -> states[item.id] = item.checked } }
        }
        return states
    }

    /** The settings changed here are saved when the screen is left. */
    override fun onPause() {
        super.onPause()
        // onPause also runs when the app goes to the background, so the settings are saved then
        // too. Before show() mAppSettings is unset, and nothing is saved.
        if (shown) sharedViewModel.saveAppSettings(mAppSettings)
    }
}
