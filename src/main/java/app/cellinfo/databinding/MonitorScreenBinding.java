/*
 * Binds a monitor screen layout whose only data work is handing two view models to one included
 * action-button binding. The inflated views are mapped into seven slots, and the constructor
 * unpacks them. View models arrive through setVariable, which sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and forwards only the
 * changed models to the include. dirtyFlags is the shared state and is guarded by synchronizing on
 * this.
 */
package app.cellinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.monitor.MonitorFragmentViewModel;

/**
 * Phone monitor layout whose only bound work is forwarding its two view models to the included
 * action-button binding.
 */
public final class MonitorScreenBinding extends MonitorBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;


    /**
     * Maps view ids that carry no binding expression to fixed slots, so the constructor can read
     * llMain, llSims and the ad views by index.
     */
    public static final SparseIntArray viewIndexes;


    /**
     * Starts with every bit set (-1); the constructor's invalidateAll narrows it to 4, and every
     * later read or write goes through synchronized (this).
     */
    public long dirtyFlags = -1L;

    public final MonitorActionsBinding includedButtons;

    static {
        // Seven slots in all. The include at index 1 fills slot 2, which the constructor reads as
        // includedButtons; slots 3–6 come from viewIndexes.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.layouts[1] = new String[] {"fragment_monitor_phone"};
        includedLayouts.indexes[1] = new int[] {2};

        includedLayouts.layoutIds[1] = new int[] {R.layout.fragment_monitor_phone};

        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.llMain, 3);
        viewIndexes.put(R.id.llSims, 4);
        viewIndexes.put(R.id.cvNativeAd, 5);
        viewIndexes.put(R.id.llNativeAd, 6);
    }

    public MonitorScreenBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree into a seven-slot array using the two static tables,
        // and the private constructor then casts its entries by slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIndexes));
    }

    private MonitorScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is llMain, slot 1 the container that holds the include, and slot 4 llSims; slot 0
        // is the root NestedScrollView.
        super(bindingComponent, view, (LinearLayout) bindings[3],
            (LinearLayout) bindings[1],
            (LinearLayout) bindings[4]);

        this.llMonitor.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);

        // executeBindings(), hasPendingBindings() and invalidateAll() use includedButtons without a null check, so the layout must contain
        // the include.
        this.includedButtons = (MonitorActionsBinding) bindings[2];
        if (this.includedButtons != null) {
            this.includedButtons.mContainingBinding = this;
        }
        // Registering this under R.id.dataBinding ties the root view to its binding object.
        view.setTag(R.id.dataBinding, this);
        // Must follow the assignment of includedButtons, since invalidateAll calls into the
        // include.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setVariable that lands
            // during this pass sets bits that survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MonitorFragmentViewModel monitorViewModel = mMonitorViewModel;
        SharedViewModel sharedViewModel = mSharedViewModel;
        // 5 = monitor view model 0x1 | rebind 0x4; the mask 6 below = shared view model 0x2 |
        // rebind 0x4.
        long monitorFlags = 5L & dirtyFlags;

        // Example: after only setVariable(7, model), flags are 0x2, so 0x2 & 6 is nonzero and the
        // shared model is pushed, while 0x2 & 5 is 0 and the monitor model is not; after
        // invalidateAll, 4 matches both masks.
        if ((dirtyFlags & 6L) != 0L) {
            includedButtons.setSharedViewModel(sharedViewModel);
        }
        if (monitorFlags != 0L) {
            includedButtons.setMonitorViewModel(monitorViewModel);
        }
        // Reached on every pass, even when no bit of this binding is dirty.
        executeBindingsOn(includedButtons);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (includedButtons.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is the rebind bit, so the next pass pushes both view models again; the include
            // is reset as well.
            dirtyFlags = 4L;
        }
        // The include is reset before the rebind request, so the scheduled pass finds work on both
        // bindings.
        includedButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 11 or 7 leaves every field and bit untouched and returns false.
        if (11 == variableId) {
            this.mMonitorViewModel = (MonitorFragmentViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // The field is stored and its bit set before the rebind request, so the pass that
            // follows reads the new reference.
            notifyPropertyChanged(11);
            requestRebind();
        }
        else if (7 == variableId) {
            this.mSharedViewModel = (SharedViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes nothing itself, so every change notice is declined.
        return false;
    }

}
