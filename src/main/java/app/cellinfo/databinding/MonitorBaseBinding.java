/*
 * Abstract data-binding base that keeps three LinearLayout containers and slots for the shared and
 * monitor view models, leaving all binding logic to subclasses.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.monitor.MonitorFragmentViewModel;

public abstract class MonitorBaseBinding extends ViewDataBinding {

        public static final int NONE;
        public SharedViewModel mSharedViewModel;
        public MonitorFragmentViewModel mMonitorViewModel;
        public final LinearLayout llMain;
        public final LinearLayout llMonitor;
        public final LinearLayout stationsLayout;

        static {
            NONE = 0;
        }

        public MonitorBaseBinding(Object _bindingComponent, View _root, LinearLayout llMain, LinearLayout llMonitor, LinearLayout stationsLayout) {
            // The third argument is the count of observable local fields, so 0 means this binding
            // registers no field listeners.
            super(_bindingComponent, _root, 0);
            this.llMain = llMain;
            this.llMonitor = llMonitor;
            this.stationsLayout = stationsLayout;
        }

}
