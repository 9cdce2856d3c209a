/*
 * Binds the operators card by locating its network radio group, operator list and zone spinner
 * through the view-ID map. Like the map-style binding it keeps only a dirty flag, set by
 * invalidateAll and cleared by executeBindings, and no view takes a value from a view model.
 */
package app.cellinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public final class OperatorsBinding extends OperatorsBaseBinding  {

    /**
     * Slot 1 is the zone spinner, slot 2 the operator list and slot 3 the network group; slot 0
     * holds the tagged CardView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.spinnerZones, 1);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.recyclerOperators, 2);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioGroupNetwork, 3);
    }
    // dirty flag
    public long mDirtyFlags = -1;
    public OperatorsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indices 0 to 3 from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private OperatorsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-constructor order, the reverse of the slot numbers: slot 3
        // becomes networkGroup and slot 1 zonesSpinner.
        super(bindingComponent, root
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Spinner) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the view lead back to it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class uses.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // 7 is the binding id of the shared view model, 11 the one of the settings view model
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 7 and 11 return true and any other id false; a value of the wrong type fails in the
        // cast.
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
    public void setViewModel(SharedViewModel ViewModel) {}
    @Override
    public void setSettingsViewModel(SettingsFragmentViewModel SettingsViewModel) {}
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change report returns false.
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing the flags is all a binding pass does; afterwards hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
