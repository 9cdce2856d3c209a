package app.cellinfo.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;
import adapters.BindingAdapters;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.telephony.CellInfoUtilsKt;
import app.telephony.model.CellIdentity;
import app.telephony.model.NetworkState;
import app.telephony.model.SignalStrength2;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.monitor.MonitorFragmentViewModel;

public final class MonitorSimBinding extends MonitorSimBaseBinding implements ClickHandler.Listener {
    /**
     * One entry per binding slot, 0 to 18. Only the LinearLayout at slot 3 hosts included layouts,
     * so only index 3 is filled in below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    // Bits: 1 expansion flag of the slot, 2 network state, 4 sensitive data shown, 8 slot index, 16 view model, 32 full rebind
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView14;
    public final TextView mboundView15;
    public final ImageButton mboundView2;
    public final LinearLayout mboundView3;
    public final SimIdentityBinding mboundView16;
    public final SignalLayoutBinding mboundView17;
    public final SignalLayoutBinding mboundView18;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    public final ClickHandler mCallback1;

    static {
        // The same signal-strength layout is included twice, once for each signal strength shown.
        // The two copies end up in binding slots 17 and 18.
        INCLUDES.layouts[3] = new String[]{"fragment_monitor_sim_cell_identity", "fragment_monitor_sim_signal_strength", "fragment_monitor_sim_signal_strength"};
        INCLUDES.indexes[3] = new int[]{16, 17, 18};
        INCLUDES.layoutIds[3] = new int[]{R.layout.fragment_monitor_sim_cell_identity, R.layout.fragment_monitor_sim_signal_strength, R.layout.fragment_monitor_sim_signal_strength};
    }

    public MonitorSimBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The 19 here must match the size of INCLUDES and the highest index read below (18) plus
        // one.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, null);

        ((CardView) bindings[0]).setTag(null);

        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);

        mboundView10 = (TextView) bindings[10];
        mboundView10.setTag(null);

        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);

        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);

        mboundView13 = (TextView) bindings[13];
        mboundView13.setTag(null);

        mboundView14 = (TextView) bindings[14];
        mboundView14.setTag(null);

        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);

        mboundView2 = (ImageButton) bindings[2];
        mboundView2.setTag(null);

        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);

        mboundView16 = (SimIdentityBinding) bindings[16];
        if (mboundView16 != null) {
            mboundView16.mContainingBinding = this;
        }

        mboundView17 = (SignalLayoutBinding) bindings[17];
        if (mboundView17 != null) {
            mboundView17.mContainingBinding = this;
        }

        mboundView18 = (SignalLayoutBinding) bindings[18];
        if (mboundView18 != null) {
            mboundView18.mContainingBinding = this;
        }

        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);

        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);

        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);

        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);

        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);

        mboundView9 = (TextView) bindings[9];
        mboundView9.setTag(null);

        // Tags the root so the binding can be looked up again from its view.
        root.setTag(R.id.dataBinding, this);

        // Click callback id 1 routes clicks on the arrow button back to onClick.
        mCallback1 = new ClickHandler(this, 1);
        // Called last, after every field is assigned, so the first full bind sees fully built
        // views and included bindings.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // The slot comes from the bound variable, not from the click argument. A null flag value
        // counts as collapsed, so it becomes TRUE.
        Integer simSlot = (Integer) simIndex;

        MonitorFragmentViewModel vm = (MonitorFragmentViewModel) viewModel;
        if (vm != null) {
            MutableLiveData<Boolean> flag = vm.sensitiveDataFlags.get(simSlot);
            Boolean current = vm.sensitiveDataFlags.get(simSlot).getValue();
            flag.setValue(current != null ? !current : Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. Changes that arrive while this pass
        // runs set bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer simSlot = (Integer) simIndex;
        LiveData simSourceData = simSource;
        MonitorFragmentViewModel vm = (MonitorFragmentViewModel) viewModel;
        int slotIndex;
        int deviceIndex;
        // 59 covers bits 1, 2, 8, 16 and 32, meaning every input that reads the slot index. A null
        // slot unboxes to 0.
        if ((59L & dirtyFlags) != 0) {
            slotIndex = ViewDataBinding.safeUnbox(simSlot);
            if ((dirtyFlags & 42L) != 0) {
                // The shown number is one-based. For example, slot 0 is labelled 1.
                deviceIndex = slotIndex + 1;
            } else {
                deviceIndex = 0;
            }
        } else {
            slotIndex = 0;
            deviceIndex = 0;
        }
        long stateFlags = dirtyFlags & 42L;
        CellIdentity identity;
        String operatorId;
        SignalStrength2 secondSignal;
        String simDetectedLabel;
        String simLabel;
        String displayName;
        String networkOperator;
        String connection;
        String lac;
        String networkType;
        String phoneTypeText;
        String simState;
        String simOperatorName;
        SignalStrength2 firstSignal;
        String simTitle;
        String line1Number = null;
        if (stateFlags != 0) {
            // With no state yet, or no LiveData, every field below stays null.
            NetworkState networkState = simSourceData != null ? (NetworkState) simSourceData.getValue() : null;

            long fieldFlags = dirtyFlags & 34L;
            if (fieldFlags != 0) {
                Boolean simDetected;
                Integer simStateCode;
                Integer phoneType;
                if (networkState != null) {
                    identity = networkState.cellIdentity;
                    networkOperator = networkState.networkOperator;
                    firstSignal = networkState.getFirstSignalStrength();
                    simDetected = networkState.getSimDetected();
                    operatorId = networkState.getOperatorId();
                    secondSignal = networkState.getSecondSignalStrength();
                    lac = networkState.getLac();
                    simOperatorName = networkState.simOperatorName;
                    phoneType = networkState.phoneType;
                    simTitle = networkState.getSimTitle();
                    networkType = CellInfoUtilsKt.networkTypeLabel(networkState.networkType);
                    simStateCode = networkState.simState;
                    line1Number = networkState.getLine1Number();
                } else {
                    phoneType = null;
                    simStateCode = null;
                    simDetected = null;
                    secondSignal = null;
                    operatorId = null;
                    identity = null;
                    networkOperator = null;
                    firstSignal = null;
                    lac = null;
                    simTitle = null;
                    networkType = null;
                    simOperatorName = null;
                }

                // Three states: only TRUE or FALSE give a yes/no label, and null gets the
                // undefined label.
                simDetectedLabel = Intrinsics.areEqual(simDetected, Boolean.TRUE) ? "Oui" : Intrinsics.areEqual(simDetected, Boolean.FALSE) ? "Non" : "Non défini";

                phoneTypeText = CellInfoUtilsKt.phoneTypeLabel(phoneType);

                // Codes 0 to 9 each have a label. Null or any other code falls through to "Non
                // défini".
                if (simStateCode != null && simStateCode == 0) {
                    simState = "Inconnu";
                } else if (simStateCode != null && simStateCode == 1) {
                    simState = "Absente";
                } else if (simStateCode != null && simStateCode == 2) {
                    simState = "PIN requis";
                } else if (simStateCode != null && simStateCode == 3) {
                    simState = "PUK requis";
                } else if (simStateCode != null && simStateCode == 4) {
                    simState = "Réseau vérrouillé";
                } else if (simStateCode != null && simStateCode == 5) {
                    simState = "Prête";
                } else if (simStateCode != null && simStateCode == 6) {
                    simState = "Non prête";
                } else if (simStateCode != null && simStateCode == 7) {
                    simState = "Désactivée définitivement";
                } else if (simStateCode != null && simStateCode == 8) {
                    simState = "Carte en erreur";
                } else if (simStateCode != null && simStateCode == 9) {
                    simState = "Carte limité";
                } else {
                    simState = "Non défini";
                }
            } else {
                phoneTypeText = null;
                simState = null;
                simDetectedLabel = null;
                simOperatorName = null;
                secondSignal = null;
                operatorId = null;
                identity = null;
                networkOperator = null;
                firstSignal = null;
                lac = null;
                simTitle = null;
                networkType = null;
            }

            Integer connectionState;
            if (networkState != null) {
                connectionState = networkState.getConnectionState();
                displayName = networkState.getDisplayName();
            } else {
                connectionState = null;
                displayName = null;
            }
            // Labelled only when bit 2 or 32 is set. A change of the slot alone leaves the
            // connection text untouched.
            connection = fieldFlags != 0 ? CellInfoUtilsKt.connectionStateLabel(connectionState) : null;

            // Only state 2 counts as active. A null state unboxes to 0 and is shown as inactive.
            boolean isActive = ViewDataBinding.safeUnbox(connectionState) == 2;

            if (stateFlags != 0) {
                // Marks which branch was taken. No mask tested later includes 64 or 128.
                dirtyFlags |= isActive ? 128L : 64L;
            }
            String activeLabel;
            if (isActive) {
                activeLabel = mboundView1.getResources().getString(R.string.sim_active);
            } else {
                activeLabel = mboundView1.getResources().getString(R.string.sim_inactive);
            }
            // The arguments are the one-based number, the display name and the active/inactive
            // text.
            simLabel = String.format(mboundView1.getResources().getString(R.string.sim_label), Integer.valueOf(deviceIndex), displayName, activeLabel);
        } else {
            phoneTypeText = null;
            simLabel = null;
            simState = null;
            displayName = null;
            simDetectedLabel = null;
            firstSignal = null;
            secondSignal = null;
            connection = null;
            operatorId = null;
            identity = null;
            simTitle = null;
            simOperatorName = null;
            networkOperator = null;
            lac = null;
            networkType = null;
        }
        Boolean displayed;
        Drawable arrow;
        boolean expanded;
        if ((dirtyFlags & 61L) != 0) {
            long expandFlags = dirtyFlags & 57L;
            if (expandFlags != 0) {
                List flags = vm != null ? vm.sensitiveDataFlags : null;
                LiveData active = flags != null ? (LiveData) ViewDataBinding.getFromList(flags, slotIndex) : null;
                // Id 0 matches case 0 in onFieldChange(). Registering again on each pass moves the observer to
                // the LiveData of the current slot when the slot or view model changes.
                updateLiveDataRegistration(0, active);

                // A missing or null value counts as collapsed.
                expanded = ViewDataBinding.safeUnbox(active != null ? (Boolean) active.getValue() : null);
                if (expandFlags != 0) {
                    // Branch marker only, like 64/128 above.
                    dirtyFlags |= expanded ? 512L : 256L;
                }
                if (expanded) {
                    arrow = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_menu_up);
                } else {
                    arrow = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_menu_down);
                }
            } else {
                expanded = false;
                arrow = null;
            }
            if ((dirtyFlags & 52L) != 0) {
                LiveData shown = vm != null ? vm.sensitiveDataDisplayed : null;
                // Id 2 matches case 2 in onFieldChange().
                updateLiveDataRegistration(2, shown);

                if (shown != null) {
                    displayed = (Boolean) shown.getValue();
                } else {
                    displayed = null;
                }
            } else {
                displayed = null;
            }
        } else {
            expanded = false;
            displayed = null;
            arrow = null;
        }
        if ((dirtyFlags & 42L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, simLabel);
        }
        // Bit 2 or 32: any state change pushes every field, including the three included bindings.
        if ((dirtyFlags & 34L) != 0) {
            TextViewBindingAdapter.setText(mboundView10, displayName);
            TextViewBindingAdapter.setText(mboundView11, operatorId);
            TextViewBindingAdapter.setText(mboundView12, simState);
            TextViewBindingAdapter.setText(mboundView13, connection);
            TextViewBindingAdapter.setText(mboundView14, line1Number);
            TextViewBindingAdapter.setText(mboundView15, simDetectedLabel);

            mboundView16.setSimInfo(identity);
            mboundView17.setSignalInfo(firstSignal);
            mboundView18.setSignalInfo(secondSignal);
            TextViewBindingAdapter.setText(mboundView4, phoneTypeText);
            BindingAdapters.setText(mboundView5, simTitle);
            TextViewBindingAdapter.setText(mboundView6, networkOperator);
            TextViewBindingAdapter.setText(mboundView7, networkType);
            TextViewBindingAdapter.setText(mboundView8, lac);
            TextViewBindingAdapter.setText(mboundView9, simOperatorName);
        }
        if ((dirtyFlags & 52L) != 0) {
            BindingAdapters.setSensitiveText(mboundView14, displayed);
        }
        if ((dirtyFlags & 57L) != 0) {
            mboundView2.setImageDrawable(arrow);
            BindingAdapters.setVisible(mboundView3, expanded);
        }
        // Bit 32 is set only by the initial -1 and by invalidateAll(). So the listener and the fixed signal
        // levels 1 and 2 are applied only on full rebinds.
        if ((dirtyFlags & 32L) != 0) {
            mboundView2.setOnClickListener(mCallback1);
            mboundView17.setSignalLevel(1);
            mboundView18.setSignalLevel(2);
        }
        // Runs on every pass so pending changes inside the included bindings are flushed too.
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists if this binding or any included binding has dirty flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 32. Every mask above contains 32, so every section reruns.
            mDirtyFlags = 32L;
        }
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSensitiveDataFlags((LiveData) obj, fieldId);
            case 1:
                return onChangeSimSource((LiveData) obj, fieldId);
            case 2:
                return onChangeViewModelSensitiveDataDisplayed((LiveData) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSensitiveDataFlags(LiveData flags, int fieldId) {
        // Only field id 0 (the whole observed object) marks the binding dirty. Other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSimSource(LiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSensitiveDataDisplayed(LiveData displayed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            simIndex = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(8);

            requestRebind();
        } else if (10 == variableId) {
            // Registered before the field is set. Later emissions of the new LiveData then set bit
            // 2 through case 1 of onFieldChange().
            updateLiveDataRegistration(1, (LiveData) variable);
            simSource = (LiveData) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(10);

            requestRebind();
        } else if (11 == variableId) {
            viewModel = (MonitorFragmentViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(11);

            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
