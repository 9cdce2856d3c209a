/*
 * Drives the support-filter settings card. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags under this object's monitor and request a rebind. executeBindings() takes a
 * snapshot, clears the field and reads the shared and settings models, then recomputes only the
 * view groups whose masks meet the snapshot, showing or hiding five layouts through
 * BindingAdapters.setVisible. Two ClickHandler instances route button clicks back to onClick,
 * which fires events on the settings model. The constructor must end with invalidateAll(), since
 * only the 0x80 bit it sets attaches the click listeners.
 */
package app.cellinfo.databinding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import callback.ClickHandler;
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportChange;
import tool.android.module.data.domain.model.reseauxmobiles.db.DbUpdateStatus;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public final class SupportSettingsBinding extends SettingsMainBinding implements ClickHandler.Listener {

    /**
     * Maps view ids to slots 8 to 27 of the 28-slot bindings array. The constructor casts slots 0
     * to 16, 24 and 26; slots 0, 2 and 4 are the root card, supportLayout and progressLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    // views
    public final ConstraintLayout supportLayout;
    /**
     * Kept in this class: supportLayout comes from slot 2 and progressLayout from slot 4, and
     * executeBindings() sets the visibility of both.
     */
    public final ConstraintLayout progressLayout;
    // listeners
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;
    /**
     * Pending-change bits, laid out in the flag mapping at the end of the class; after
     * construction every access holds this object's monitor.
     */
    public long mDirtyFlags;

    public SupportSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 to 27, the highest being 27 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private SupportSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SettingsMainBinding receives sixteen views by slot, among them the actionButton,
        // refreshButton, contentLayout, firstGroup and headerLayout fields used below.
        super(bindingComponent, root, (Button) bindings[26], (Button) bindings[24], (Button) bindings[5], (ConstraintLayout) bindings[7], (LinearLayout) bindings[1], (LinearLayout) bindings[15], (ProgressBar) bindings[11], (TextView) bindings[13], (TextView) bindings[12], (RadioGroup) bindings[6], (RadioGroup) bindings[16], (SwitchCompat) bindings[8], (SwitchCompat) bindings[14], (SwitchCompat) bindings[9], (Button) bindings[3], (TextView) bindings[10]);
        // All bits stay set until invalidateAll() below replaces them with 0x80, the invalidate-all bit.
        this.mDirtyFlags = -1L;
        // Each view whose tag is cleared here is one that executeBindings() later changes, apart
        // from the root CardView in slot 0.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.firstGroup.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.supportLayout = (ConstraintLayout) bindings[2];
        this.supportLayout.setTag(null);
        this.progressLayout = (ConstraintLayout) bindings[4];
        this.progressLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.refreshButton.setTag(null);

        // Lets the data binding library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // These ids come back in onClick: 1 raises allSupportsEvent and 2 raises
        // installedModifiedSupportsEvent. executeBindings() attaches each one to the matching button.
        mCallback2 = new ClickHandler(this, 2);
        // The callbacks are created first, so the rebind requested here finds both handlers when
        // the 0x80 bit attaches them.
        invalidateAll();
    }

    /**
     * Bit 0x20 is only in the 0xe3 mask, so executeBindings() re-evaluates just what supportLayout receives.
     */
    @Override
    public final void setSharedViewModel(@Nullable SharedViewModel SharedViewModel) {
        this.sharedViewModel = SharedViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setSettingsViewModel(@Nullable SettingsFragmentViewModel SettingsFragmentViewModel) {
        this.settingsViewModel = SettingsFragmentViewModel;
        synchronized (this) {
            // 0x40 lies in every mask in executeBindings() (0xe3, 0xde, 0xc2, 0xc4, 0xc8 and
            // 0xd0), so a new settings model re-evaluates all five views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id) {
        switch (id) {
            case 1: {
                // The model is read at click time, so replacing it needs no new listener; with no
                // model set, the click does nothing.
                SettingsFragmentViewModel settingsModel = this.settingsViewModel;
                if (settingsModel != null) {
                    settingsModel.allSupportsEvent.trigger();
                }
                break;
            }
            case 2: {
                SettingsFragmentViewModel settingsModel = this.settingsViewModel;
                if (settingsModel != null) {
                    settingsModel.installedModifiedSupportsEvent.trigger();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; bits set by another thread after this point stay in
        // mDirtyFlags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedViewModel model = this.sharedViewModel;
        // Either model may be null; every read below checks before dereferencing.
        SettingsFragmentViewModel settingsModel = this.settingsViewModel;

        boolean connected = false;
        boolean supportLayoutVisible = false;
        // 0xe3 covers isConnected (0x1), dbUpdateStatus (0x2), both model setters (0x20, 0x40) and
        // invalidate-all (0x80), which are every input of supportLayout's visibility.
        long dirtyFlagsModel = dirtyFlags & 0xe3L;
        if (dirtyFlagsModel != 0) {
            LiveData<Boolean> isConnected;
            if (model != null) {
                isConnected = model.isConnected;
            } else {
                isConnected = null;
            }
            // Slot 0 of the observable table: a change to this LiveData calls onFieldChange with
            // localFieldId 0, which sets bit 0x1.
            updateLiveDataRegistration(0, isConnected);

            Boolean status = null;
            if (isConnected != null) {
                status = isConnected.getValue();
            }

            // safeUnbox turns a null Boolean into false, so a missing model or an unset value
            // counts as disconnected.
            connected = ViewDataBinding.safeUnbox(status);
            if (dirtyFlagsModel != 0) {
                // These bits go only into the local snapshot. For example, a snapshot of 0x1 with
                // connected true becomes 0x201, which misses 0xc2, so the 0x200 block below still
                // reads dbUpdateStatus.
                if (connected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        boolean progressLayoutVisible = false;
        boolean dbUpdateIdle = false;
        DbUpdateStatus dbUpdateStatusValue = null;
        LiveData<DbUpdateStatus> settingsModelDbUpdateStatus = null;
        boolean contentLayoutVisible = false;
        boolean headerLayoutVisible = false;
        LiveData<Boolean> settingsModelDetailsVisible = null;
        boolean firstGroupVisible = false;
        LiveData<Boolean> settingsModelActionsHidden = null;
        LiveData<FilterSupportChange> settingsModelFilterSupportChange = null;
        // 0xde covers the four settings LiveData bits (0x2, 0x4, 0x8, 0x10), the settings setter
        // (0x40) and invalidate-all (0x80); each inner block narrows it to one LiveData.
        long dirtyFlagsSettingsModel = dirtyFlags & 0xdeL;
        if (dirtyFlagsSettingsModel != 0) {
            // 0xc2 drives progressLayout, which depends only on dbUpdateStatus.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (settingsModel != null) {
                    settingsModelDbUpdateStatus = settingsModel.dbUpdateStatus;
                }
                updateLiveDataRegistration(1, settingsModelDbUpdateStatus);


                if (settingsModelDbUpdateStatus != null) {
                    dbUpdateStatusValue = settingsModelDbUpdateStatus.getValue();
                }

                // instanceof is false for null, so a missing model or status counts as not idle.
                // For example, a null status gives dbUpdateIdle false and progressLayoutVisible
                // true.
                dbUpdateIdle = dbUpdateStatusValue instanceof DbUpdateStatus.OnIdle;
                progressLayoutVisible = !dbUpdateIdle;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (settingsModel != null) {
                    settingsModelActionsHidden = settingsModel.actionsHidden;
                }
                updateLiveDataRegistration(2, settingsModelActionsHidden);

                // The value is inverted, so a null or false actionsHidden gives true for
                // headerLayout (the actions view).
                headerLayoutVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(settingsModelActionsHidden != null ? settingsModelActionsHidden.getValue() : null));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (settingsModel != null) {
                    settingsModelDetailsVisible = settingsModel.detailsVisible;
                }
                // Slot 3; safeUnbox below turns a null detailsVisible into false, hiding
                // firstGroup.
                updateLiveDataRegistration(3, settingsModelDetailsVisible);

                firstGroupVisible = ViewDataBinding.safeUnbox(settingsModelDetailsVisible != null ? settingsModelDetailsVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (settingsModel != null) {
                    settingsModelFilterSupportChange = settingsModel.filterSupportChange;
                }
                // Slot 4, whose changes set bit 0x10.
                updateLiveDataRegistration(4, settingsModelFilterSupportChange);
                FilterSupportChange filterSupportChangeValue = null;

                if (settingsModelFilterSupportChange != null) {
                    filterSupportChangeValue = settingsModelFilterSupportChange.getValue();
                }

                // Any value other than ALL gives true, including null. Only ALL gives false for
                // contentLayout.
                contentLayoutVisible = !(filterSupportChangeValue != null ? filterSupportChangeValue.equals(FilterSupportChange.ALL) : false);
            }
        }

        // the idle state is also needed when the shared model reports true
        if ((0x200L & dirtyFlags) != 0) {
            // When 0xc2 already ran, this registers the same LiveData on slot 1 again and
            // recomputes the idle flag from it.
            if (settingsModel != null) {
                settingsModelDbUpdateStatus = settingsModel.dbUpdateStatus;
            }
            updateLiveDataRegistration(1, settingsModelDbUpdateStatus);

            if (settingsModelDbUpdateStatus != null) {
                dbUpdateStatusValue = settingsModelDbUpdateStatus.getValue();
            }

            dbUpdateIdle = dbUpdateStatusValue instanceof DbUpdateStatus.OnIdle;
        }

        // supportLayout shows only when connected and the update status is idle. For example,
        // connected true with OnIdle gives true, while connected false leaves it false whatever
        // the status.
        if ((dirtyFlagsModel != 0) && connected) {
            supportLayoutVisible = dbUpdateIdle;
        }

        // Listeners are attached only on a full invalidation, which invalidateAll() requests from the
        // constructor.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            this.refreshButton.setOnClickListener(mCallback1);
        }
        // Each view is written only when its own mask meets the snapshot; otherwise it keeps the
        // visibility from an earlier pass.
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setVisible(this.contentLayout, contentLayoutVisible);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setVisible(this.firstGroup, firstGroupVisible);
        }
        if (dirtyFlagsModel != 0) {
            BindingAdapters.setVisible(this.supportLayout, supportLayoutVisible);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setVisible(this.progressLayout, progressLayoutVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setVisible(this.headerLayout, headerLayoutVisible);
        }
    }

    /**
     * Returns true while any bit is pending, including bits set after executeBindings() took its snapshot.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x80, which every mask in executeBindings() includes.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings(). Slot n sets bit 1<<n,
     * matching flags 0 to 4. Only fieldId 0 marks a change; any other fieldId returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelIsConnected((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1:
                return onChangeSettingsModelDbUpdateStatus((LiveData<DbUpdateStatus>) object, fieldId);
            case 2:
                return onChangeSettingsModelActionsHidden((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSettingsModelDetailsVisible((MutableLiveData) object, fieldId);
            case 4:
                return onChangeSettingsModelFilterSupportChange((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 reports that the LiveData's value changed. Returning true tells the base binding a
     * rebind is needed, and the 0x1 bit makes the next pass re-evaluate supportLayout.
     */
    private boolean onChangeModelIsConnected(androidx.lifecycle.MediatorLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 feeds both the 0xc2 mask for progressLayout and the 0xe3 mask for supportLayout.
     */
    private boolean onChangeSettingsModelDbUpdateStatus(LiveData<DbUpdateStatus> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Of the per-view masks, 0x4 is only in 0xc4, so only headerLayout is re-evaluated.
     */
    private boolean onChangeSettingsModelActionsHidden(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Of the per-view masks, 0x8 is only in 0xc8, so only firstGroup is re-evaluated.
     */
    private boolean onChangeSettingsModelDetailsVisible(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Of the per-view masks, 0x10 is only in 0xd0, so only contentLayout is re-evaluated.
     */
    private boolean onChangeSettingsModelFilterSupportChange(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 7 and 11 are the same ids the setters pass to notifyPropertyChanged. Any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setSharedViewModel((SharedViewModel) variable);
        } else if (11 == variableId) {
            setSettingsViewModel((SettingsFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): model.isConnected
        flag 1 (0x2L): settingsModel.dbUpdateStatus
        flag 2 (0x4L): settingsModel.actionsHidden
        flag 3 (0x8L): settingsModel.detailsVisible
        flag 4 (0x10L): settingsModel.filterSupportChange
        flag 5 (0x20L): sharedViewModel
        flag 6 (0x40L): settingsViewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): safeUnbox(model.isConnected) is false
        flag 9 (0x200L): safeUnbox(model.isConnected) is true
    flag mapping end*/

    static {
        // From this table, only slots 8 to 16, 24 and 26 are cast by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swDisplayAntennas, 8);
        sViewsWithIds.put(R.id.swModeOffline, 9);
        sViewsWithIds.put(R.id.update_text, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.progress_text, 12);
        sViewsWithIds.put(R.id.progress_percent, 13);
        sViewsWithIds.put(R.id.swDisplaySupportsAzimuts, 14);
        sViewsWithIds.put(R.id.llSupportTechnos, 15);
        sViewsWithIds.put(R.id.radioGroupSupportState, 16);
        sViewsWithIds.put(R.id.radioSupportStateActive, 17);
        sViewsWithIds.put(R.id.radioSupportStateInactive, 18);
        sViewsWithIds.put(R.id.radioSupportStateAll, 19);
        sViewsWithIds.put(R.id.radioSupportChangeInstalled, 20);
        sViewsWithIds.put(R.id.radioSupportChangeModified, 21);
        sViewsWithIds.put(R.id.radioSupportChangeInstalledOrModified, 22);
        sViewsWithIds.put(R.id.txtSupportChangeDateStart, 23);
        sViewsWithIds.put(R.id.btnSupportChangeDateStart, 24);
        sViewsWithIds.put(R.id.txtSupportChangeDateEnd, 25);
        sViewsWithIds.put(R.id.btnSupportChangeDateEnd, 26);
        sViewsWithIds.put(R.id.radioSupportChangeAll, 27);
    }
}
