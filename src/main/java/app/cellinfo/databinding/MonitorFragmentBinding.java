package app.cellinfo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The first constructor declares three observed fields. The second declares none and keeps the
 * given label and icon views.
 */
public abstract class MonitorFragmentBinding extends ViewDataBinding {

    public Object model;
    public Object label;
    public Object icon;

    public MonitorFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 3);
    }

    public MonitorFragmentBinding(Object bindingComponent, View root, TextView label, ImageView icon) {
        super(bindingComponent, root, 0);
        this.label = label;
        this.icon = icon;
    }
}
