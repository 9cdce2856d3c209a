package app.cellinfo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.monitor.MonitorFragmentViewModel;

/**
 * Abstract binding for two action buttons. MonitorScreenBinding calls these setters when its
 * view-model bits or its rebind bit are dirty.
 */
public abstract class MonitorActionsBinding extends ViewDataBinding {

    public SharedViewModel sharedViewModel;

    public MonitorFragmentViewModel monitorViewModel;

    public final Button leftButton;

    public final Button rightButton;

    public MonitorActionsBinding(Object _bindingComponent, View _root, Button leftButton, Button rightButton) {
        super(_bindingComponent, _root, 8);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setSharedViewModel(SharedViewModel sharedViewModel);


    public abstract void setMonitorViewModel(MonitorFragmentViewModel monitorViewModel);

}
