/*
 * Binds the theme-style settings card, a RadioGroup with three radio buttons, without binding any
 * expression. The constructor hands slot 1 to RadioGroupSettingsBinding as the group, tags the
 * root and requests a rebind. The dirty long only records that a rebind is pending.
 */
package app.cellinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public final class ThemeSettingsBinding extends RadioGroupSettingsBinding {

    /**
     * Maps the group and its three buttons to slots 1 to 4; slot 0 is the root CardView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ThemeSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ThemeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioGroup) bindings[1]);
        // All bits stay set until invalidateAll() below replaces them with 0x2. executeBindings() only clears them, because
        // no expression is bound.
        this.mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);

        // Lets the data binding library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void setSettingsViewModel(@Nullable SettingsFragmentViewModel SettingsFragmentViewModel){
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets, so hasPendingBindings() is true from here until
            // the next executeBindings().
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // RadioGroupSettingsBinding reserves no observable slots, so nothing is registered that
        // could report a change here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for id 11 even though the setter keeps nothing, so no bit is marked and executeBindings()
        // has nothing to refresh.
        if (11 == variableId) {
            setSettingsViewModel((SettingsFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroupThemeStyle, 1);
        sViewsWithIds.put(R.id.radioThemeStyleAuto, 2);
        sViewsWithIds.put(R.id.radioThemeStyleDay, 3);
        sViewsWithIds.put(R.id.radioThemeStyleNight, 4);
    }
}
