package app.cellinfo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel;

/**
 * Abstract base for the map screen. The value 2 passed to the parent reserves the two observable
 * slots that MapFragmentBindingImpl registers as 0 and 1.
 */
public abstract class MapFragmentBinding extends ViewDataBinding {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;
    public SharedViewModel sharedViewModel;
    public MapFragmentViewModel mapViewModel;
    public final FloatingActionButton mFloatingButton;
    public final FrameLayout mFrameContainer;
    public final LinearLayout mLinearContainer;
    public final ProgressBar mProgressBar;
    public final RecyclerView mRecyclerView;
    public final ImageView mImageStatus;
    public final TextView mStatusText;
    public final ImageView mImageLegend;
    public final ImageView mImageLocate;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order is the contract with MapFragmentBindingImpl, which passes each view by its
     * mapBindings index.
     */
    public MapFragmentBinding(Object _bindingComponent, View _root, FloatingActionButton floatingActionButton, FrameLayout FrameContainer, LinearLayout LinearContainer, ProgressBar progressBar, RecyclerView recyclerView, ImageView imageStatus, TextView statusText, ImageView imageLegend, ImageView imageLocate) {
        super(_bindingComponent, _root, 2);
        mFloatingButton = floatingActionButton;
        mFrameContainer = FrameContainer;
        mLinearContainer = LinearContainer;
        mProgressBar = progressBar;
        mRecyclerView = recyclerView;
        mImageStatus = imageStatus;
        mStatusText = statusText;
        mImageLegend = imageLegend;
        mImageLocate = imageLocate;
    }
}
