/*
 * Holds the station card's bound variables, which the subclass's setVariable assigns and its
 * executeBindings reads, and its one declared view, the logo view handed in by the subclass
 * constructor.
 */
package app.cellinfo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.support.SupportFragmentViewModel;
import tool.android.reseauxmobiles.util.ui.LogoCopyrightView;

/**
 * Abstract base holding the bound variables and the one view. The parent argument 4 reserves four
 * observable slots for the implementation.
 */
public abstract class StationCardBaseBinding extends ViewDataBinding {

    /**
     * The indices are boxed. A null unboxes to 0 in the subclass, so an unset index picks the
     * first support or station.
     */
    public Integer mItemStationIndex;
    public Integer mItemSupportIndex;
    public SharedViewModel mSharedViewModel;
    public SupportFragmentViewModel mSupportViewModel;
    public final LogoCopyrightView mLogoCopyright;

    public StationCardBaseBinding(Object _bindingComponent, View _root, LogoCopyrightView logoCopyright) {
        super(_bindingComponent, _root, 4);
        mLogoCopyright = logoCopyright;
    }
}
