/*
 * Drives the map screen's status row from two LiveData sources. The map view model's telephony
 * status sets the status image, status text and locate image. The shared view model's permission
 * flag decides whether those three views are shown. Changes and variable assignments set bits in
 * mDirtyFlags, and executeBindings reruns only the section whose mask they hit.
 */
package app.cellinfo.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapters.BindingAdapters;
import app.telephony.model.NetworkState;
import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel;
import util.StatusFormatter;

public final class MapFragmentBindingImpl extends MapFragmentBinding {

    /**
     * Places the views that have ids but no bound data in slots 4 to 10 of the 11-slot array; slot
     * 4 is the only one the constructor does not read.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits are 0x1 telephony status, 0x2 permission granting, 0x4 mapViewModel, 0x8
     * sharedViewModel and 0x10 full invalidation. The value -1 lasts only until the constructor's
     * invalidateAll sets 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.status_script_running, 5);
        sViewsWithIds.put(R.id.fab_center, 6);
        sViewsWithIds.put(R.id.legend, 7);
        sViewsWithIds.put(R.id.recycler_search_results, 8);
        sViewsWithIds.put(R.id.frameAdView, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    public MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FloatingActionButton) bindings[6], (FrameLayout) bindings[9], (LinearLayout) bindings[7], (ProgressBar) bindings[10], (RecyclerView) bindings[8], (ImageView) bindings[1],
                (TextView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mImageStatus.setTag(null);
        mStatusText.setTag(null);
        mImageLocate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Snapshots and clears the bits under the lock, then runs each section only when its mask
     * meets the snapshot. For example, setMapVM sets 0x4, which hits 0x15 but not 0x1a, so only
     * the telephony views are refreshed.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MapFragmentViewModel mapModel = this.mapViewModel;
        SharedViewModel sharedModel = this.sharedViewModel;
        // 0x15 covers a telephony-status change, a new mapViewModel or a full invalidation.
        long dirtyFlagsAndTelephonyStatus = dirtyFlags & 0x15L;
        boolean permissionGranted = false;
        NetworkState mapModelTelephonyStatusValue;
        String telephonyStatusText;
        if (dirtyFlagsAndTelephonyStatus != 0L) {
            LiveData<NetworkState> mapModelTelephonyStatus;
            if (mapModel != null) {
                mapModelTelephonyStatus = mapModel.telephonyStatus;
            } else {
                mapModelTelephonyStatus = null;
            }
            // Slot 0 must match case 0 in onFieldChange(), which sets bit 0x1. Slot 1 below pairs with case 1
            // in the same way.
            updateLiveDataRegistration(0, mapModelTelephonyStatus);
            if (mapModelTelephonyStatus != null) {
                mapModelTelephonyStatusValue = mapModelTelephonyStatus.getValue();
            } else {
                mapModelTelephonyStatusValue = null;
            }
            // A missing status passes a null service state to StatusFormatter.format, and its
            // result goes to mStatusText.
            telephonyStatusText = StatusFormatter.format(mapModelTelephonyStatusValue != null ? mapModelTelephonyStatusValue.getServiceState() : null);
        } else {
            mapModelTelephonyStatusValue = null;
            telephonyStatusText = null;
        }
        // 0x1a covers a permission change, a new sharedViewModel or a full invalidation. Slot 1
        // pairs with case 1 (bit 0x2).
        long dirtyFlagsAndPermissionGranting = dirtyFlags & 0x1aL;
        if (dirtyFlagsAndPermissionGranting != 0L) {
            LiveData<Boolean> sharedModelPermissionGranting;
            if (sharedModel != null) {
                sharedModelPermissionGranting = sharedModel.permissionGranting;
            } else {
                sharedModelPermissionGranting = null;
            }
            updateLiveDataRegistration(1, sharedModelPermissionGranting);
            // A null view model, LiveData or value unboxes to false, so the three status views get
            // false from setVisible until permission is granted.
            if (ViewDataBinding.safeUnbox(sharedModelPermissionGranting != null ? sharedModelPermissionGranting.getValue() : null)) {
                permissionGranted = true;
            }
        }
        if (dirtyFlagsAndTelephonyStatus != 0L) {
            // One NetworkState value, possibly null, feeds the status image, the text and the
            // locate image.
            BindingAdapters.setStatusImage(mImageStatus, mapModelTelephonyStatusValue);
            TextViewBindingAdapter.setText(mStatusText, telephonyStatusText);
            BindingAdapters.setLocateImage(mImageLocate, mapModelTelephonyStatusValue);
        }
        if (dirtyFlagsAndPermissionGranting != 0L) {
            BindingAdapters.setVisible(mImageStatus, permissionGranted);
            BindingAdapters.setVisible(mStatusText, permissionGranted);
            BindingAdapters.setVisible(mImageLocate, permissionGranted);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x10, which both masks include, so every view is refreshed on the
     * next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot 0 sets 0x1 and slot 1 sets 0x2, each only for fieldId 0. A true result lets the base
     * class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMapViewModelTelephonyStatus((LiveData<NetworkState>) observable, fieldId);
            case 1:
                return onChangeSharedViewModelPermissionGranting((LiveData<Boolean>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeMapViewModelTelephonyStatus(LiveData<NetworkState> MapViewModelTelephonyStatus, int fieldId) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            progress = true;
        }
        return progress;
    }

    private boolean onChangeSharedViewModelPermissionGranting(LiveData<Boolean> SharedViewModelPermissionGranting, int fieldId) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            progress = true;
        }
        return progress;
    }

    /**
     * setMapVM and setSharedVM forward to setVariable with ids 11 and 7.
     */
    @Override
    public void setMapVM(MapFragmentViewModel mapVM) {
        setVariable(11, mapVM);
    }

    @Override
    public void setSharedVM(SharedViewModel sharedVM) {
        setVariable(7, sharedVM);
    }

    /**
     * Id 11 stores the map view model (bit 0x4) and id 7 the shared view model (bit 0x8); other
     * ids change nothing and return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            mapViewModel = (MapFragmentViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (7 == variableId) {
            sharedViewModel = (SharedViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
