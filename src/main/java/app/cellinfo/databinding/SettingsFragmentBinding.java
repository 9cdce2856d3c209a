/*
 * Binds the settings screen, which is made of five included panel layouts inside a scroll view.
 * The two view models arrive through setVariable and set bits 32 and 64, while invalidateAll sets
 * bit 128 and also invalidates every panel. executeBindings passes the shared view model down when
 * bit 64 or 128 is set and the settings view model when bit 32 or 128 is set, and then always runs
 * each panel's own bindings. Pending checks, invalidation and the lifecycle owner are passed on to
 * all five panels, and panel change events come back through onFieldChange as bits 1 to 16.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.settings.SettingsFragmentViewModel;

public final class SettingsFragmentBinding extends SettingsBaseBinding {


   /**
    * Declares the five layouts included under slot 1, the LinearLayout, and gives them slots 2 to
    * 6 in order: operator 2, support 3, data 4, map style 5, theme style 6. These are the slots
    * the constructor casts.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES;

   static {
      INCLUDES = new ViewDataBinding.IncludedLayouts(7);
      final String[] layouts = new String[]{"fragment_settings_operator", "fragment_settings_support", "fragment_settings_data", "fragment_settings_map_style", "fragment_settings_theme_style"};
      INCLUDES.layouts[1] = layouts;
      INCLUDES.indexes[1] = new int[]{2, 3, 4, 5, 6};
      INCLUDES.layoutIds[1] = new int[]{R.layout.fragment_settings_operator, R.layout.fragment_settings_support, R.layout.fragment_settings_data, R.layout.fragment_settings_map_style, R.layout.fragment_settings_theme_style};
   }


   /**
    * Bits 1 to 16 record a change reported by a panel, 32 the settings view model, 64 the shared
    * view model, and 128 a full rebind from invalidateAll.
    */
   public long dirtyFlags;

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 11 takes the settings view model and id 7 the shared one; each case stores the value,
      // sets its bit and requests a rebind. A value of the wrong type throws ClassCastException,
      // and any other id returns false.
      switch (variableId) {
         case 11:
            this.settingsViewModel = (SettingsFragmentViewModel) variable;
            synchronized(this) {
               this.dirtyFlags |= 32L;
            }
            this.notifyPropertyChanged(11);
            this.requestRebind();
            return true;
         case 7:
            this.sharedViewModel = (SharedViewModel) variable;
            synchronized(this) {
               this.dirtyFlags |= 64L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return true;
         default:
      }
      return false;
   }

   public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
      // No view-id table is passed; the seven slots are filled using INCLUDES alone.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, null));
   }

   private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass takes the panels in its own parameter order (data, map style, operator,
      // support, theme style), so the slots are passed out of sequence.
      super(bindingComponent, root,
              (SettingsDataCollectionBinding) bindings[4],
              (MapStyleBaseBinding) bindings[5],
              (OperatorsBaseBinding) bindings[2],
              (SettingsMainBinding) bindings[3],
              (RadioGroupSettingsBinding) bindings[6]);
      // invalidateAll() at the end replaces these bits with 128 alone.
      this.dirtyFlags = -1L;
      // Each included binding that is present gets this binding stored in its mContainingBinding field.
      ViewDataBinding dataBinding = this.dataPanel;
      if (dataBinding != null) {
         dataBinding.mContainingBinding = this;
      }
      ViewDataBinding mapStyleBinding = this.mapStylePanel;
      if (mapStyleBinding != null) {
         mapStyleBinding.mContainingBinding = this;
      }
      ViewDataBinding operatorBinding = this.operatorPanel;
      if (operatorBinding != null) {
         operatorBinding.mContainingBinding = this;
      }
      ViewDataBinding supportBinding = this.supportPanel;
      if (supportBinding != null) {
         supportBinding.mContainingBinding = this;
      }
      ViewDataBinding themeStyleBinding = this.themeStylePanel;
      if (themeStyleBinding != null) {
         themeStyleBinding.mContainingBinding = this;
      }
      ((NestedScrollView) bindings[0]).setTag(null);
      ((LinearLayout) bindings[1]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Comes last because it also invalidates every panel field that the superclass constructor
      // assigned.
      this.invalidateAll();
   }

   /**
    * Passes the view models down, then executes every panel's bindings on every pass, whether or not any
    * bit was pending.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      SettingsFragmentViewModel settingsViewModel = this.settingsViewModel;
      SharedViewModel sharedViewModel = this.sharedViewModel;
      // 0xC0 is 64 | 128 and 0xA0 is 32 | 128. For example, flags of 64 after setting only the
      // shared view model pass it to the data, operator and support panels and skip the settings
      // block. The map style and theme style panels never receive the shared view model.
      if ((dirtyFlags & 0xC0L) != 0) {
         this.dataPanel.setViewModel(sharedViewModel);
         this.operatorPanel.setViewModel(sharedViewModel);
         this.supportPanel.setSharedViewModel(sharedViewModel);
      }
      if ((dirtyFlags & 0xA0L) != 0) {
         this.dataPanel.setSettingsViewModel(settingsViewModel);
         this.mapStylePanel.setSettingsViewModel(settingsViewModel);
         this.operatorPanel.setSettingsViewModel(settingsViewModel);
         this.supportPanel.setSettingsViewModel(settingsViewModel);
         this.themeStylePanel.setSettingsViewModel(settingsViewModel);
      }
      // Panels run their own pending bindings in the same order that hasPendingBindings and
      // invalidateAll use.
      executeBindingsOn(this.operatorPanel);
      executeBindingsOn(this.supportPanel);
      executeBindingsOn(this.dataPanel);
      executeBindingsOn(this.mapStylePanel);
      executeBindingsOn(this.themeStylePanel);
   }

   @Override
   public final boolean hasPendingBindings() {
      // This binding's own bits are read under the lock; the panels are then asked one by one, and
      // the first one with work ends the search.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.operatorPanel.hasPendingBindings()) {
         return true;
      }
      if (this.supportPanel.hasPendingBindings()) {
         return true;
      }
      if (this.dataPanel.hasPendingBindings()) {
         return true;
      }
      if (this.mapStylePanel.hasPendingBindings()) {
         return true;
      }
      if (this.themeStylePanel.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 128 makes the next pass hand both view models to the panels, and invalidating each
         // panel below makes its own views be rewritten too.
         this.dirtyFlags = 128L;
      }
      this.operatorPanel.invalidateAll();
      this.supportPanel.invalidateAll();
      this.dataPanel.invalidateAll();
      this.mapStylePanel.invalidateAll();
      this.themeStylePanel.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object panelBinding, int index) {
      // Local field ids map to panels in a different order from the binding slots: 0 support, 1
      // data, 2 theme style, 3 map style, 4 operator, which set bits 1, 2, 4, 8 and 16. Ids above
      // 4 return false.
      switch (localFieldId) {
         case 0:
            return onChangeSupportPanel(index, (SettingsMainBinding) panelBinding);
         case 1:
            return onChangeDataPanel((SettingsDataCollectionBinding) panelBinding, index);
         case 2:
            return onChangeThemeStylePanel((RadioGroupSettingsBinding) panelBinding, index);
         case 3:
            return onChangeMapStylePanel((MapStyleBaseBinding) panelBinding, index);
         case 4:
            return onChangeOperatorPanel((OperatorsBaseBinding) panelBinding, index);
         default:
      }
      return false;
   }

   /**
    * Only change index 0 counts. It sets bit 1, which makes hasPendingBindings() true but passes nothing new down
    * in executeBindings().
    */
   private boolean onChangeSupportPanel(int index, SettingsMainBinding panelBinding) {
      if (index == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   /**
    * Works like the support panel handler: change index 0 sets bit 2 and returns true, and any
    * other index returns false.
    */
   private boolean onChangeDataPanel(SettingsDataCollectionBinding panelBinding, int index) {
      if (index == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeThemeStylePanel(RadioGroupSettingsBinding panelBinding, int index) {
      if (index == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeMapStylePanel(MapStyleBaseBinding panelBinding, int index) {
      if (index == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      }
      return false;
   }

   /**
    * Bit 16 is the last of the panel bits; like the other four, it only makes hasPendingBindings
    * report true.
    */
   private boolean onChangeOperatorPanel(OperatorsBaseBinding panelBinding, int index) {
      if (index == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      // Each panel gets the same owner as this binding, so anything the panels observe follows
      // that owner's lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.operatorPanel.setLifecycleOwner(lifecycleOwner);
      this.supportPanel.setLifecycleOwner(lifecycleOwner);
      this.dataPanel.setLifecycleOwner(lifecycleOwner);
      this.mapStylePanel.setLifecycleOwner(lifecycleOwner);
      this.themeStylePanel.setLifecycleOwner(lifecycleOwner);
   }
}
