/*
 * Binds the main screen's drawer layout. The public constructor has mapBindings fill an eight-slot
 * view array. The private constructor passes slots 0, 7 and 3 to MainDrawerBinding as the drawer,
 * navigation view and toolbar, tags the root with this binding and requests a first rebind. The
 * dirty bits live in one long guarded by this object's monitor: invalidateAll() sets them,
 * hasPendingBindings() reads them and executeBindings() clears them.
 */
package app.cellinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.main.MainActivityViewModel;

/**
 * Binds the main drawer layout. No expression is bound, so executeBindings() only clears the pending bits and
 * onFieldChange() reports every change as unhandled.
 */
public final class MainActivityBinding extends MainDrawerBinding {

    /**
     * Maps view ids to slots 1 to 7 of the bindings array; slot 0 is the root, which the
     * constructor casts to DrawerLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.nav_host_fragment, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.navigation_view, 7);
    }


    public long mDirtyFlags;

    public MainActivityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DrawerLayout) bindings[0], (NavigationView) bindings[7], (Toolbar) bindings[3]);
        // All bits stay set until invalidateAll() below replaces them with 0x2.
        this.mDirtyFlags = -1L;
        this.drawerLayout.setTag(null);

        // Tagging the root with R.id.dataBinding lets the data binding library find this binding
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted, and the cast still runs, so the value must be a
        // MainActivityViewModel or null.
        if (11 == variableId) {
            // the view model is accepted but not bound to any expression
            MainActivityViewModel mainViewModel = (MainActivityViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
