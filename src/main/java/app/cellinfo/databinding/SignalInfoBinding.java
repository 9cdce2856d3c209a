package app.cellinfo.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;


import adapters.BindingAdapters;
import app.telephony.model.SignalStrength2;
import tool.android.reseauxmobiles.R;

/**
 * Binds one signal reading and its position, 1 or otherwise, to a panel. The grid shows only for
 * GSM and LTE readings.
 */
public final class SignalInfoBinding extends SignalLayoutBinding {

   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   /**
    * Bit 1 means signalInfo changed, bit 2 means signalLevel changed, and bit 4 means a full
    * rebind from invalidateAll().
    */
   public long dirtyFlags = -1L;
   public final TextView signalTitle;
   public final TextView signalName;
   public final TextView signalValue;
   public final TextView signalMinimum;
   public final TextView signalMaximum;

   static {
      // The timing advance view sits in slot 7. The array size of 8 passed below must stay above
      // it.
      VIEW_IDS.put(R.id.ta, 7);
   }

   public SignalInfoBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
   }

   private SignalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root,
              (LinearLayout) bindings[0],
              (GridLayout) bindings[6]);
      TextView timingAdvance = (TextView) bindings[7];
      this.signalTitle = (TextView) bindings[1];
      this.signalTitle.setTag(null);
      this.signalName = (TextView) bindings[2];
      this.signalName.setTag(null);
      this.signalValue = (TextView) bindings[3];
      this.signalValue.setTag(null);
      this.signalMinimum = (TextView) bindings[4];
      this.signalMinimum.setTag(null);
      this.signalMaximum = (TextView) bindings[5];
      this.signalMaximum.setTag(null);
      this.container.setTag(null);
      this.gridLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void setSignalLevel(Integer signalLevel) {
      this.signalLevel = signalLevel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(4);
      this.requestRebind();
   }

   @Override
   public final void setSignalInfo(SignalStrength2 signalInfo) {
      this.signalInfo = signalInfo;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(9);
      this.requestRebind();
   }

   /**
    * Pushes the level and the signal data into the views. Each group updates only when its own
    * bits or bit 4 are pending.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      SignalStrength2 signalInfo = this.signalInfo;
      Integer signalLevel = this.signalLevel;
      // Mask 5 covers a signalInfo change or a full rebind. A level change alone leaves the value
      // texts as they are.
      long signalInfoDirty = dirtyFlags & 5L;
      String signalInfoTypeName;
      Integer signalInfoDBm;
      Integer signalInfoAsu;
      Integer signalInfoBars;
      boolean signalInfoGsmSignalInfo;
      if (signalInfoDirty != 0L) {
         // A null signalInfo blanks the name, dBm, ASU and bars, and hides the grid.
         if (signalInfo != null) {
            signalInfoTypeName = signalInfo.typeName;
            signalInfoDBm = signalInfo.dBm;
            signalInfoAsu = signalInfo.asu;
            signalInfoBars = signalInfo.bars;
         } else {
            signalInfoAsu = null;
            signalInfoBars = null;
            signalInfoTypeName = null;
            signalInfoDBm = null;
         }
         signalInfoGsmSignalInfo = signalInfo instanceof SignalStrength2.GsmSignalInfo;

         // Bit 8 is set exactly when the reading is not GSM. The LTE test below depends on it.
         if (signalInfoDirty != 0L) {
            if(signalInfoGsmSignalInfo) {
                  dirtyFlags |= 0x10L;
            }
            else {
                  dirtyFlags |= 0x8L;
            }
         }
      } else {
         signalInfoGsmSignalInfo = false;
         signalInfoAsu = null;
         signalInfoBars = null;
         signalInfoTypeName = null;
         signalInfoDBm = null;
      }
      long signalLevelDirty = dirtyFlags & 6L;
      boolean gridVisible = true;
      String signalTitleText;
      if (signalLevelDirty != 0L) {
         // The title is signal1 only when the level resolves to 1. Any other value, null included,
         // gives signal2.
         boolean firstSignal = ViewDataBinding.safeUnbox(signalLevel) == 1;
         if (signalLevelDirty != 0L) {
            dirtyFlags |= firstSignal ? 64L : 32L;
         }
         Resources resources;
         int titleId;
         if (firstSignal) {
            resources = this.signalTitle.getResources();
            titleId = R.string.signal1;
         } else {
            resources = this.signalTitle.getResources();
            titleId = R.string.signal2;
         }
         signalTitleText = resources.getString(titleId);
      } else {
         signalTitleText = null;
      }
      // Bit 8 is set only when the reading is not GSM, so this is the LTE check for non-GSM
      // readings. It is false otherwise.
      boolean signalInfoLteSignalInfo = (dirtyFlags & 8L) != 0L ? signalInfo instanceof SignalStrength2.LteSignalInfo : false;
      long gridDirty = 5L & dirtyFlags;
      // the grid is only shown for GSM and LTE signals
      if (gridDirty != 0L) {
         if (!signalInfoGsmSignalInfo) {
            gridVisible = signalInfoLteSignalInfo;
         }
      } else {
         gridVisible = false;
      }

      if ((dirtyFlags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.signalTitle, signalTitleText);
      }
      if (gridDirty != 0L) {
         BindingAdapters.setText(this.signalName, signalInfoTypeName);
         BindingAdapters.setText(this.signalValue, signalInfoDBm);
         BindingAdapters.setText(this.signalMinimum, signalInfoAsu);
         BindingAdapters.setText(this.signalMaximum, signalInfoBars);
         View containerView = this.container;
         // The timing advance view is looked up under the container, and the write is skipped if
         // the container has no view with that id.
         TextView timingAdvance = (TextView) containerView.findViewById(R.id.ta);
         if (signalInfo instanceof SignalStrength2.LteSignalInfo) {
            if (timingAdvance != null) {
               BindingAdapters.setText(timingAdvance, ((SignalStrength2.LteSignalInfo) signalInfo).timingAdvance);
            }
         } else if (signalInfo instanceof SignalStrength2.GsmSignalInfo && timingAdvance != null) {
            BindingAdapters.setText(timingAdvance, ((SignalStrength2.GsmSignalInfo) signalInfo).timingAdvance);
         }
         BindingAdapters.setVisible(this.gridLayout, gridVisible);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   /**
    * Replaces pending bits with bit 4, so the next executeBindings() rewrites both the title and the values.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }


   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Id 9 takes a SignalStrength2 and id 4 takes an Integer level. Any other id returns false.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
         case 9:
            setSignalInfo((SignalStrength2) variable);
            return true;
         case 4:
            setSignalLevel((Integer) variable);
            return true;
         default:
      }
      return false;
   }
}
