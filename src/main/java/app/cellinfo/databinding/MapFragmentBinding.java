/*
 * Declares the map screen binding's views and its two view-model variables. inflate builds the
 * concrete binding from the map layout through DataBindingUtil, and the subclass implements the
 * setters and the view updates.
 */
package app.cellinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel;

public abstract class MapFragmentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public SharedViewModel sharedViewModel;
    public MapFragmentViewModel mapViewModel;
    public final FloatingActionButton fabFollowMode;
    public final FrameLayout frameAdView;
    public final LinearLayout layoutLegend;
    public final ProgressBar mProgressBar;
    public final RecyclerView recyclerSearchResults;
    public final ImageView mImageStatus;
    public final TextView mStatusText;
    public final ImageView imageRecording;
    public final ImageView mImageLocate;
    /** The root view (the map screen's layout). */
    public final View layoutMap;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 2 passed to super is the number of LiveData slots the subclass observes: telephony
     * status and permission granting. The ImageView given as imageLegend is kept in
     * imageRecording.
     */
    public MapFragmentBinding(Object _bindingComponent, View _root, FloatingActionButton floatingActionButton, FrameLayout FrameContainer, LinearLayout LinearContainer, ProgressBar progressBar, RecyclerView recyclerView, ImageView imageStatus, TextView statusText, ImageView imageLegend, ImageView imageLocate) {
        super(_bindingComponent, _root, 2);
        fabFollowMode = floatingActionButton;
        frameAdView = FrameContainer;
        layoutLegend = LinearContainer;
        mProgressBar = progressBar;
        recyclerSearchResults = recyclerView;
        mImageStatus = imageStatus;
        mStatusText = statusText;
        imageRecording = imageLegend;
        mImageLocate = imageLocate;
        layoutMap = _root;
    }

    /**
     * No binding component is passed, and attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static MapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_map, root, attachToRoot, null);
    }

    public MapFragmentViewModel getMapVM() {
        return mapViewModel;
    }

    /**
     * Implemented by storing the model through setVariable, which marks its bit dirty and requests
     * a rebind.
     */
    public abstract void setMapVM(MapFragmentViewModel mapVM);

    public SharedViewModel getSharedVM() {
        return sharedViewModel;
    }

    public abstract void setSharedVM(SharedViewModel sharedVM);
}
