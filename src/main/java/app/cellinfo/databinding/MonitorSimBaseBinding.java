/*
 * Abstract base of the SIM monitor card binding. It holds the bound variables simIndex, simSource
 * and viewModel, which the subclass's setVariable assigns and its executeBindings reads, plus
 * label and icon slots typed as Object.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * The first constructor declares three observed fields. The second declares none and keeps the
 * given label and icon views.
 */
public abstract class MonitorSimBaseBinding extends ViewDataBinding {

    public Object model;
    /**
     * label and icon are set only by the four-argument constructor. The two-argument constructor
     * leaves them null.
     */
    public Object label;
    public Object icon;

    /** The SIM slot index (variable 8). */
    public Integer simIndex;
    /** The SIM's network state (variable 10). */
    public LiveData simSource;
    /** The monitor screen's view model (variable 11). */
    public Object viewModel;

    public MonitorSimBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 3);
    }

    public MonitorSimBaseBinding(Object bindingComponent, View root, TextView label, ImageView icon) {
        super(bindingComponent, root, 0);
        this.label = label;
        this.icon = icon;
    }
}
