/*
 * Binds the map-style card without driving any view from data: it locates the style radio group
 * through the view-ID map and only tracks a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package app.cellinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public final class MapStyleBinding extends MapStyleBaseBinding  {

    /**
     * Puts the radio group in slot 1 and the five style buttons in slots 2 to 6; only slot 1
     * reaches the base class, and slot 0 holds the tagged CardView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioGroupMapStyle, 1);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioMapStyleNormal, 2);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioMapStyleSatellite, 3);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioMapStyleTerrain, 4);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioMapStyleHybrid, 5);
        sViewsWithIds.put(tool.android.reseauxmobiles.R.id.radioMapStyleNone, 6);
    }
    // dirty flag
    public long mDirtyFlags = -1;
    public MapStyleBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MapStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RadioGroup) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        // The root keeps this binding under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses; any nonzero value makes hasPendingBindings
                // true until the next executeBindings.
                mDirtyFlags = 0x2L;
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
    // 11 is the binding id of the settings view model
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setSettingsViewModel((SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setSettingsViewModel(SettingsFragmentViewModel SettingsViewModel) {}
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change can concern this binding.
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole binding pass and turns hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
