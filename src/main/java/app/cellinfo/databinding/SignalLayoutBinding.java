/*
 * Abstract base for signal card bindings: it keeps the container and grid views from the subclass
 * constructor and the two bound values, which the subclass setters assign before requesting a
 * rebind.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import app.telephony.model.SignalInfo;

public abstract class SignalLayoutBinding extends ViewDataBinding {
   public final LinearLayout container;
   public final GridLayout gridLayout;

   /**
    * executeBindings in the subclass reads a null level as 0.
    */
   public Integer signalLevel;
   public SignalInfo signalInfo;

   public SignalLayoutBinding(Object _bindingComponent, View _root, LinearLayout container, GridLayout gridLayout) {
      super(_bindingComponent, _root, 0);
      this.container = container;
      this.gridLayout = gridLayout;
   }


   public abstract void setSignalLevel(Integer signalLevel);

   public abstract void setSignalInfo(SignalInfo signalInfo);

}
