/*
 * Abstract base for the settings screen binding. It holds the five included panel bindings as
 * final fields set by the constructor, and the two view models that the subclass setters assign.
 * The superclass is given 5 local fields, one for each panel id that
 * SettingsFragmentBinding.onFieldChange handles.
 */
package app.cellinfo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
   public final SettingsDataCollectionBinding dataPanel;
   public SettingsFragmentViewModel settingsViewModel;
   public final MapStyleBaseBinding mapStylePanel;
   public SharedViewModel sharedViewModel;
   public final OperatorsBaseBinding operatorPanel;
   public final SettingsMainBinding supportPanel;
   public final RadioGroupSettingsBinding themeStylePanel;

   public SettingsBaseBinding(Object _bindingComponent, View _root, SettingsDataCollectionBinding dataPanel, MapStyleBaseBinding mapStylePanel, OperatorsBaseBinding operatorPanel, SettingsMainBinding supportPanel, RadioGroupSettingsBinding themeStylePanel) {
      super(_bindingComponent, _root, 5);
      this.dataPanel = dataPanel;
      this.mapStylePanel = mapStylePanel;
      this.operatorPanel = operatorPanel;
      this.supportPanel = supportPanel;
      this.themeStylePanel = themeStylePanel;
   }
}
