/*
 * Keeps the data-collection settings card in step with the settings view model, where four
 * LiveData fields on that model decide which of five containers are visible. Setting the view
 * model or a LiveData change sets bits in mDirtyFlags, and requestRebind later leads to
 * executeBindings. That method reads and clears those bits under the object lock, re-registers the
 * LiveData it needs and applies only the visibility updates whose bits were set. The bit for each
 * source is listed in the flag mapping at the end; every branch mask also includes 0x20 and 0x40,
 * so a new view model or a full invalidation refreshes everything.
 */
package app.cellinfo.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollected;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataCollectedFrom;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

/**
 * The view fields come from SettingsDataCollectionBinding; this class adds the dirty-flag
 * bookkeeping, the LiveData registrations and the visibility logic.
 */
public final class DataCollectionBinding extends SettingsDataCollectionBinding  {

    /**
     * Maps layout view IDs to slots 6 to 23 of the array that mapBindings fills, while slots 0 to
     * 5 are filled from the views the layout tags for binding. For example swDisplayDataCollected
     * lands in slot 6, which the private constructor passes on as displayDataSwitch.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.swDisplayDataCollected, 6);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.llDataTechnos, 7);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.spinnerDataCollectedType, 8);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioGroupDataCollectedFrom, 9);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioDataCollectedFromEveryone, 10);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioDataCollectedFromMe, 11);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioGroupDataCollectedPeriod, 12);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioDataCollectedPeriodLast, 13);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.spinnerDataCollectedPeriodLast, 14);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioDataCollectedPeriodBetween, 15);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.txtDataCollectedDateStart, 16);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.btnDataCollectedDateStart, 17);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.txtDataCollectedDateEnd, 18);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.btnDataCollectedDateEnd, 19);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioDataCollectedPeriodAll, 20);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.swDisplayLastSessionDataCollected, 21);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.swDisplayLastSessionSignalDataCollected, 22);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.swDisplayLastSessionCellDataCollected, 23);
    }
    // views
    public final LinearLayout mboundView1;
    // dirty flag
    public long mDirtyFlags = -1;
    /**
     * mapBindings walks the inflated tree once and returns a 24-slot array, enough for indices 0
     * through 23, which the private constructor then unpacks.
     */
    public DataCollectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private DataCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or it throws ClassCastException, and the
        // argument order must follow the base-class constructor: for example slot 4 becomes
        // periodBetweenLayout and slot 1 dataCollectedLayout.
        super(bindingComponent, root
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            );
        // Clears the binding tags on the containers whose visibility this class drives, so those
        // views no longer carry the markers mapBindings used to find them.
        this.periodBetweenLayout.setTag(null);
        this.periodLastLayout.setTag(null);
        this.dataCollectedLayout.setTag(null);
        this.periodDetailsLayout.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        // Slot 2 has no field in the base class, so it is kept here; executeBindings shows or
        // hides it with the "collected from me" state.
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets code that only holds the
        // view look this binding up again.
        root.setTag(R.id.dataBinding, this);
        // Called last so the first rebind is scheduled only after every field is assigned; it
        // refreshes all visibilities.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing it loses nothing, because every branch mask in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1 and the constructor sets it to 0x40, so a new binding reports
            // pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // 7 is the binding id of the shared view model, 11 the one of the settings view model
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for id 7 or 11 fails in the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((SharedViewModel) variable);
        }
        else if (11 == variableId) {
            setSettingsViewModel((SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setSettingsViewModel(SettingsFragmentViewModel SettingsViewModel) {
        // The field is set before the dirty bit so the scheduled rebind sees the new model. Bit
        // 0x20 matches every branch mask, so executeBindings re-reads all four LiveData fields and
        // moves their registrations to the new model; a null model passes false for all five
        // visibilities.
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses property id 11, the same id setVariable accepts for this model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SharedViewModel ViewModel) {}
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 to 3,
        // so each case marks the LiveData registered in that slot; returning true lets the base
        // class schedule a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelFilterDataTechnos((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSettingsViewModelFilterDataCollectedFrom((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSettingsViewModelFilterDataCollected((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeSettingsViewModelMapAutoCenter((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelFilterDataTechnos(MutableLiveData SettingsViewModelFilterDataTechnos, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 for
        // filterDataTechnos set and true returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelFilterDataCollectedFrom(MutableLiveData SettingsViewModelFilterDataCollectedFrom, int fieldId) {
        // Same pattern as slot 0, with bit 0x2 for filterDataCollectedFrom.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelFilterDataCollected(MutableLiveData SettingsViewModelFilterDataCollected, int fieldId) {
        // Same pattern, with bit 0x4 for filterDataCollected.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModelMapAutoCenter(MutableLiveData SettingsViewModelMapAutoCenter, int fieldId) {
        // Same pattern, with bit 0x8 for the LiveData in slot 3, which executeBindings reads from
        // showCollectedData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that lands while this
        // method runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or false; a branch that does not run leaves its defaults, but
        // the matching view update is skipped too because it tests the same mask.
        LiveData settingsViewModelFilterDataTechnos = null;
        boolean safeUnboxSettingsViewModelFilterDataTechnosGetValue = false;
        LiveData settingsViewModelFilterDataCollectedFrom = null;
        FilterDataCollectedFrom settingsViewModelFilterDataCollectedFromGetValue = null;
        boolean settingsViewModelFilterDataCollectedFromIsMe = false;
        LiveData settingsViewModelFilterDataCollected = null;
        FilterDataCollected settingsViewModelFilterDataCollectedGetValue = null;
        boolean settingsViewModelFilterDataCollectedIsBetweenDates = false;
        boolean settingsViewModelFilterDataCollectedIsPeriodLast = false;
        LiveData settingsViewModelMapAutoCenter = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelMapAutoCenterGetValue = false;
        SettingsFragmentViewModel settingsViewModel = this.settingsViewModel;

        // 0x6f is the OR of every used bit (0x1, 0x2, 0x4, 0x8, 0x20, 0x40); bit 0x10 is never
        // set. Example: after only filterDataCollected changes, dirtyFlags is 0x4, which matches
        // 0x64 but not 0x61, 0x62 or 0x68, so only the two period layouts are updated.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (settingsViewModel != null) {
                    settingsViewModelFilterDataTechnos = settingsViewModel.filterDataTechnos;
                }
                // Registering in slot 0 links this LiveData to onFieldChange; with no view model
                // the argument is null, which drops the previous registration.
                updateLiveDataRegistration(0, settingsViewModelFilterDataTechnos);
                // safeUnbox turns a null model, a null LiveData or a null value into false.
                safeUnboxSettingsViewModelFilterDataTechnosGetValue = safeUnbox(settingsViewModelFilterDataTechnos != null ? (Boolean) settingsViewModelFilterDataTechnos.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (settingsViewModel != null) {
                    settingsViewModelFilterDataCollectedFrom = settingsViewModel.filterDataCollectedFrom;
                }
                updateLiveDataRegistration(1, settingsViewModelFilterDataCollectedFrom);
                if (settingsViewModelFilterDataCollectedFrom != null) {
                    settingsViewModelFilterDataCollectedFromGetValue = (FilterDataCollectedFrom) settingsViewModelFilterDataCollectedFrom.getValue();
                }
                // A null value leaves the flag false, so only a value equal to ME makes it true.
                if (settingsViewModelFilterDataCollectedFromGetValue != null) {
                    settingsViewModelFilterDataCollectedFromIsMe = settingsViewModelFilterDataCollectedFromGetValue.equals(FilterDataCollectedFrom.ME);
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (settingsViewModel != null) {
                    settingsViewModelFilterDataCollected = settingsViewModel.filterDataCollected;
                }
                updateLiveDataRegistration(2, settingsViewModelFilterDataCollected);
                if (settingsViewModelFilterDataCollected != null) {
                    settingsViewModelFilterDataCollectedGetValue = (FilterDataCollected) settingsViewModelFilterDataCollected.getValue();
                }
                // Both flags stay false on null, and at most one can be true since the value is
                // compared with two different constants.
                if (settingsViewModelFilterDataCollectedGetValue != null) {
                    settingsViewModelFilterDataCollectedIsBetweenDates = settingsViewModelFilterDataCollectedGetValue.equals(FilterDataCollected.BETWEEN_DATES);
                    settingsViewModelFilterDataCollectedIsPeriodLast = settingsViewModelFilterDataCollectedGetValue.equals(FilterDataCollected.PERIOD_LAST);
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (settingsViewModel != null) {
                    // Slot 3 and bit 0x8 track showCollectedData.
                    settingsViewModelMapAutoCenter = settingsViewModel.showCollectedData;
                }
                updateLiveDataRegistration(3, settingsViewModelMapAutoCenter);
                androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelMapAutoCenterGetValue = safeUnbox(settingsViewModelMapAutoCenter != null ? (Boolean) settingsViewModelMapAutoCenter.getValue() : null);
            }
        }
        // View updates reuse the masks of the reads above, so each container is touched only when
        // its source or the model changed. Example: with filterDataCollected equal to
        // BETWEEN_DATES, periodBetweenLayout gets true and periodLastLayout false.
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.setVisible(this.periodBetweenLayout, settingsViewModelFilterDataCollectedIsBetweenDates);
            BindingAdapters.setVisible(this.periodLastLayout, settingsViewModelFilterDataCollectedIsPeriodLast);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // dataCollectedLayout follows filterDataTechnos, and periodDetailsLayout below follows
            // showCollectedData.
            BindingAdapters.setVisible(this.dataCollectedLayout, safeUnboxSettingsViewModelFilterDataTechnosGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setVisible(this.periodDetailsLayout, androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelMapAutoCenterGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // mboundView1 gets true only when filterDataCollectedFrom is ME; any other value or
            // null gives false.
            BindingAdapters.setVisible(this.mboundView1, settingsViewModelFilterDataCollectedFromIsMe);
        }
    }
    /* flag mapping
        flag 0 (0x1L): settingsViewModel.filterDataTechnos
        flag 1 (0x2L): settingsViewModel.filterDataCollectedFrom
        flag 2 (0x4L): settingsViewModel.filterDataCollected
        flag 3 (0x8L): settingsViewModel.showCollectedData
        flag 5 (0x20L): settingsViewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
