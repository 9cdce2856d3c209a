/*
 * Binds one CellIdentity to a cell-info screen. setSimInfo stores the cell and sets bit 1,
 * invalidateAll sets bit 2, and both request a rebind that later runs executeBindings. That pass
 * takes the pending bits under the lock and reads the common MCC, MNC, cell id and area code. It
 * then chooses the per-network panel by the cell's runtime type and fills that panel's views,
 * found by id. LTE and WCDMA cell ids are each split into two numbers: the eNB and local id, or
 * the RNC and cell id. The constructor must end with invalidateAll so that the first pass writes
 * every view.
 */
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
import app.telephony.model.CellIdentity;
import tool.android.reseauxmobiles.R;

/**
 * Takes the simInfo field and the five per-network panel layouts from its superclass; the
 * visibility of each panel follows an instanceof test on simInfo.
 */
public final class CellInfoBinding extends SimIdentityBinding {
   /**
    * Maps each per-network value view id to its slot, 13 to 29, in the 30-slot bindings array so
    * that mapBindings can place those views there; executeBindings later finds the same views
    * again by id.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   /**
    * Hidden only when the cell is CDMA; for any other value, null included, a pass shows it.
    */
   public final GridLayout cellGrid;
   /**
    * Shows R.string.ci for LTE and WCDMA cells and R.string.cid for every other cell and for null.
    */
   public final TextView cellIdLabel;
   /**
    * Shows R.string.tac for LTE cells and R.string.lac otherwise.
    */
   public final TextView areaCodeLabel;
   public final TextView mccValue;
   public final TextView mncValue;
   public final TextView cidValue;
   public final TextView lacValue;
   /**
    * Root of the layout at slot 0; an UnknownCellInfo hides it.
    */
   public final LinearLayout cellInfoLayout;
   /**
    * Bit 1 means simInfo changed and bit 2 means a full rebind was requested by invalidateAll(). Only these
    * two bits decide whether executeBindings() touches any view.
    */
   public long dirtyFlags;

   static {
      VIEW_IDS.put(R.id.lte_enb, 13);
      VIEW_IDS.put(R.id.lte_cid, 14);
      VIEW_IDS.put(R.id.lte_pci, 15);
      VIEW_IDS.put(R.id.lte_earfcn, 16);
      VIEW_IDS.put(R.id.wcdma_cid, 17);
      VIEW_IDS.put(R.id.wcdma_rnc, 18);
      VIEW_IDS.put(R.id.wcdma_psc, 19);
      VIEW_IDS.put(R.id.wcdma_uarfcn, 20);
      VIEW_IDS.put(R.id.cdma_base_station_id, 21);
      VIEW_IDS.put(R.id.cdma_system_id, 22);
      VIEW_IDS.put(R.id.cdma_network_id, 23);
      VIEW_IDS.put(R.id.cdma_longitude, 24);
      VIEW_IDS.put(R.id.cdma_latitude, 25);
      VIEW_IDS.put(R.id.gsm_bsic, 26);
      VIEW_IDS.put(R.id.gsm_arfcn, 27);
      VIEW_IDS.put(R.id.tdscdma_cpid, 28);
      VIEW_IDS.put(R.id.tdscdma_uarfcn, 29);
   }

   /**
    * Only variable id 1 is accepted. The value is cast to CellIdentity, so a value of another type
    * throws ClassCastException, while null is passed on and clears the cell. Other ids return
    * false so the caller can tell the variable is unknown.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
         case 1:
            setSimInfo((CellIdentity) variable);
            return true;
         default:
      }
      return false;
   }

   public CellInfoBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings scans the inflated tree into 30 slots and uses VIEW_IDS for slots 13 to 29; no
      // included layouts are declared.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, VIEW_IDS));
   }

   private CellInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 8 to 12 hold the five per-network panels handed to the superclass; slots 0 to 7
      // become the fields assigned below.
      super(bindingComponent, root,
              (LinearLayout) bindings[10],
              (LinearLayout) bindings[11],
              (LinearLayout) bindings[8],
              (LinearLayout) bindings[12],
              (LinearLayout) bindings[9]);
      TextView cdmaBaseStationId = (TextView) bindings[21];
      TextView cdmaLatitude = (TextView) bindings[25];
      TextView cdmaLongitude = (TextView) bindings[24];
      TextView cdmaNetworkId = (TextView) bindings[23];
      TextView cdmaSystemId = (TextView) bindings[22];
      TextView gsmArfcn = (TextView) bindings[27];
      TextView gsmBsic = (TextView) bindings[26];
      TextView lteCid = (TextView) bindings[14];
      TextView lteEarfcn = (TextView) bindings[16];
      TextView lteEnb = (TextView) bindings[13];
      TextView ltePci = (TextView) bindings[15];
      TextView tdscdmaCpid = (TextView) bindings[28];
      TextView tdscdmaUarfcn = (TextView) bindings[29];
      TextView wcdmaCid = (TextView) bindings[17];
      TextView wcdmaPsc = (TextView) bindings[19];
      TextView wcdmaRnc = (TextView) bindings[18];
      TextView wcdmaUarfcn = (TextView) bindings[20];
      // All bits are set here, but invalidateAll() at the end replaces them with bit 2 alone.
      this.dirtyFlags = -1L;
      this.layoutCdma.setTag(null);
      this.layoutGms.setTag(null);
      this.layoutLtee.setTag(null);
      this.cellInfoLayout = (LinearLayout) bindings[0];
      this.cellInfoLayout.setTag(null);
      this.cellGrid = (GridLayout) bindings[1];
      this.cellGrid.setTag(null);
      this.cellIdLabel = (TextView) bindings[2];
      this.cellIdLabel.setTag(null);
      this.areaCodeLabel = (TextView) bindings[3];
      this.areaCodeLabel.setTag(null);
      this.mccValue = (TextView) bindings[4];
      this.mccValue.setTag(null);
      this.mncValue = (TextView) bindings[5];
      this.mncValue.setTag(null);
      this.cidValue = (TextView) bindings[6];
      this.cidValue.setTag(null);
      this.lacValue = (TextView) bindings[7];
      this.lacValue.setTag(null);
      this.layoutTdscdma.setTag(null);
      this.layoutWcdma.setTag(null);
      // Tagging the root under R.id.dataBinding lets this binding be retrieved from its view.
      root.setTag(R.id.dataBinding, this);
      // Comes last because the first pass it schedules reads every field assigned above.
      this.invalidateAll();
   }

   /**
    * The field is stored before bit 1 is set, so the next executeBindings() pass reads the new value.
    */
   @Override
   public final void setSimInfo(CellIdentity simInfo) {
      this.simInfo = simInfo;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }
      // Notifies with the same id 1 that setVariable accepts; requestRebind then schedules
      // executeBindings instead of running it now.
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the bits in one locked step means that a setter running during this
         // pass sets fresh bits and schedules another pass, so its change is not lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      CellIdentity simInfo = this.simInfo;
      // Mask 3 is nonzero when simInfo changed (bit 1) or a full rebind is pending (bit 2). For
      // example, right after construction the flags are 2, so 2 & 3 = 2 and every value is
      // recomputed.
      long simInfoDirty = dirtyFlags & 3L;
      String simInfoMnc;
      boolean cellGridVisible;
      Integer simInfoCid;
      String simInfoMcc;
      boolean simInfoWcdmaCellInfo;
      boolean simInfoGsmCellInfo;
      boolean simInfoCdmaCellInfo;
      boolean simInfoLteCellInfo;
      String areaCodeLabelText;
      boolean simInfoTdscdmaCellInfo;
      Integer simInfoLac;

      if (simInfoDirty != 0L) {
         // A null cell gives null common values and false for every network type. The grid is then
         // visible, the labels use R.string.lac and R.string.cid, and no per-network panel is
         // marked visible.
         if (simInfo != null) {
            simInfoMnc = simInfo.mnc;
            simInfoCid = simInfo.cid;
            simInfoMcc = simInfo.mcc;
            simInfoLac = simInfo.lac;
         } else {
            simInfoMnc = null;
            simInfoCid = null;
            simInfoMcc = null;
            simInfoLac = null;
         }
         simInfoTdscdmaCellInfo = simInfo instanceof CellIdentity.TdscdmaCellInfo;
         simInfoCdmaCellInfo = simInfo instanceof CellIdentity.CdmaCellInfo;
         simInfoGsmCellInfo = simInfo instanceof CellIdentity.GsmCellInfo;
         simInfoWcdmaCellInfo = simInfo instanceof CellIdentity.WcdmaCellInfo;
         simInfoLteCellInfo = simInfo instanceof CellIdentity.LteCellInfo;

         if (simInfoDirty != 0L) {
            long flags;
            long labelFlags;
            if (simInfoLteCellInfo) {
               flags = dirtyFlags | 0x20L;
               labelFlags = 128L;
            } else {
               flags = dirtyFlags | 0x10L;
               labelFlags = 64L;
            }
            dirtyFlags = flags | labelFlags;
         }

         cellGridVisible = !simInfoCdmaCellInfo;
         // LTE shows a TAC, the other networks a LAC
         areaCodeLabelText = this.areaCodeLabel.getResources().getString(simInfoLteCellInfo ? R.string.tac : R.string.lac);
      } else {
         cellGridVisible = false;
         simInfoMnc = null;
         simInfoCid = null;
         simInfoMcc = null;
         simInfoLac = null;
         simInfoCdmaCellInfo = false;
         simInfoTdscdmaCellInfo = false;
         simInfoWcdmaCellInfo = false;
         simInfoGsmCellInfo = false;
         simInfoLteCellInfo = false;
         areaCodeLabelText = null;
      }

      long cellIdDirty = 3L & dirtyFlags;
      String cellIdLabelText;
      if (cellIdDirty != 0L) {
         boolean shortCellIdLabel;
         if (simInfoLteCellInfo) {
            shortCellIdLabel = true;
         } else {
            shortCellIdLabel = simInfoWcdmaCellInfo;
         }
         if (cellIdDirty != 0L) {
            dirtyFlags |= shortCellIdLabel ? 8L : 4L;
         }
         Resources resources;
         int labelId;
         if (shortCellIdLabel) {
            resources = this.cellIdLabel.getResources();
            labelId = R.string.ci;
         } else {
            resources = this.cellIdLabel.getResources();
            labelId = R.string.cid;
         }
         cellIdLabelText = resources.getString(labelId);
      } else {
         cellIdLabelText = null;
      }

      // Every view write sits behind this mask. When neither bit 1 nor bit 2 is pending, the
      // defaults from the not-dirty branch are never applied, and the views keep their old
      // content.
      if ((dirtyFlags & 3L) != 0L) {
         BindingAdapters.setVisible(this.layoutCdma, simInfoCdmaCellInfo);
         BindingAdapters.setVisible(this.layoutGms, simInfoGsmCellInfo);
         BindingAdapters.setVisible(this.layoutLtee, simInfoLteCellInfo);
         View view = this.cellInfoLayout;
         // shown again for a known network after an unknown one hid it
         view.setVisibility(View.VISIBLE);
         // Only the branch for the cell's runtime type writes its panel's values, looked up by id
         // under cellInfoLayout, and the other panels keep the text they last had. A null cell
         // matches no branch.
         if (simInfo instanceof CellIdentity.LteCellInfo) {
            View ltePciView = view.findViewById(R.id.lte_pci);
            TextView ltePci = (TextView) ltePciView;
            CellIdentity.LteCellInfo lteCellInfo = (CellIdentity.LteCellInfo) simInfo;
            BindingAdapters.setText(ltePci, lteCellInfo.pci);
            View lteEarfcnView = view.findViewById(R.id.lte_earfcn);
            BindingAdapters.setText((TextView) lteEarfcnView, lteCellInfo.earfcn);
            View lteEnbView = view.findViewById(R.id.lte_enb);
            TextView lteEnb = (TextView) lteEnbView;
            Integer lteEnbCid = lteCellInfo.cid;
            Integer enbId;
            if (lteEnbCid != null) {
               int cidInt = lteEnbCid;
               Object[] formatArgs = new Object[1];
               formatArgs[0] = cidInt;
               // The varargs call receives formatArgs as its argument array. For example, cid
               // 0x1A2B3C formats as 1a2b3c, which gives an eNB of 0x1a2b = 6699. A cid below 256
               // formats as one or two digits, which leaves an invalid or empty substring, so the
               // parse or substring throws and the eNB is shown as null.
               String cidHex = String.format("%x", formatArgs);
               try {
                  // eNB id: the hex cell id without its last two digits
                  String enbHex = cidHex.substring(0, cidHex.length() - 2);
                  enbId = Integer.parseInt(enbHex, 16);
               } catch (Exception e) {
                  enbId = null;
               }
            } else {
               enbId = null;
            }
            BindingAdapters.setText(lteEnb, enbId);
            View lteCidView = view.findViewById(R.id.lte_cid);
            TextView lteCid = (TextView) lteCidView;
            Integer lteLocalCid = lteCellInfo.cid;
            Integer localCellId;
            if (lteLocalCid != null) {
               // This is the same hex string as above, so for 1a2b3c the digits 3c give 60. A cid
               // below 16 has one digit, so substring gets a negative index and throws, and the
               // local id is shown as null.
               String cidHex = String.format("%x", new Object[]{lteLocalCid.intValue()});
               try {
                  // local cell id: the last two hex digits
                  String localCidHex = cidHex.substring(cidHex.length() - 2);
                  localCellId = Integer.parseInt(localCidHex, 16);
               } catch (Exception e) {
                  localCellId = null;
               }
            } else {
               localCellId = null;
            }
            BindingAdapters.setText(lteCid, localCellId);
         } else if (simInfo instanceof CellIdentity.WcdmaCellInfo) {
            View wcdmaCidView = view.findViewById(R.id.wcdma_cid);
            TextView wcdmaCid = (TextView) wcdmaCidView;
            CellIdentity.WcdmaCellInfo wcdma = (CellIdentity.WcdmaCellInfo) simInfo;
            // cell id in the low 16 bits, RNC in the high 16 bits
            Integer wcdmaCellId = wcdma.cid;
            // For example, cid 1179700 is 0x120034, which gives cell id 0x34 = 52 and RNC 0x12 =
            // 18. The mask applied after the shift drops the sign bits, so even a negative cid
            // yields an RNC from 0 to 65535.
            BindingAdapters.setText(wcdmaCid, wcdmaCellId != null ? Integer.valueOf(wcdmaCellId.intValue() & 0xffff) : null);
            View wcdmaRncView = view.findViewById(R.id.wcdma_rnc);
            TextView wcdmaRnc = (TextView) wcdmaRncView;
            Integer wcdmaRncCid = wcdma.cid;
            BindingAdapters.setText(wcdmaRnc, wcdmaRncCid != null ? Integer.valueOf(wcdmaRncCid.intValue() >> 16 & 0xffff) : null);
            View wcdmaPscView = view.findViewById(R.id.wcdma_psc);
            BindingAdapters.setText((TextView) wcdmaPscView, wcdma.psc);
            View wcdmaUarfcnView = view.findViewById(R.id.wcdma_uarfcn);
            BindingAdapters.setText((TextView) wcdmaUarfcnView, wcdma.uarfcn);
         } else if (simInfo instanceof CellIdentity.CdmaCellInfo) {
            View baseStationIdView = view.findViewById(R.id.cdma_base_station_id);
            TextView baseStationId = (TextView) baseStationIdView;
            CellIdentity.CdmaCellInfo cdma = (CellIdentity.CdmaCellInfo) simInfo;
            BindingAdapters.setText(baseStationId, cdma.baseStationId);
            View systemIdView = view.findViewById(R.id.cdma_system_id);
            BindingAdapters.setText((TextView) systemIdView, cdma.systemId);
            View networkIdView = view.findViewById(R.id.cdma_network_id);
            BindingAdapters.setText((TextView) networkIdView, cdma.networkId);
            View longitudeView = view.findViewById(R.id.cdma_longitude);
            BindingAdapters.setText((TextView) longitudeView, cdma.longitude);
            View latitudeView = view.findViewById(R.id.cdma_latitude);
            BindingAdapters.setText((TextView) latitudeView, cdma.latitude);
         } else if (simInfo instanceof CellIdentity.GsmCellInfo) {
            View bsicView = view.findViewById(R.id.gsm_bsic);
            TextView bsic = (TextView) bsicView;
            CellIdentity.GsmCellInfo gsm = (CellIdentity.GsmCellInfo) simInfo;
            BindingAdapters.setText(bsic, gsm.bsic);
            View arfcnView = view.findViewById(R.id.gsm_arfcn);
            BindingAdapters.setText((TextView) arfcnView, gsm.arfcn);
         } else if (simInfo instanceof CellIdentity.TdscdmaCellInfo) {
            View cpidView = view.findViewById(R.id.tdscdma_cpid);
            TextView cpid = (TextView) cpidView;
            CellIdentity.TdscdmaCellInfo tdscdma = (CellIdentity.TdscdmaCellInfo) simInfo;
            BindingAdapters.setText(cpid, tdscdma.cpid);
            View uarfcnView = view.findViewById(R.id.tdscdma_uarfcn);
            BindingAdapters.setText((TextView) uarfcnView, tdscdma.uarfcn);
         } else if (simInfo instanceof CellIdentity.UnknownCellInfo) {
            // An UnknownCellInfo hides the whole layout, common values included, even though those
            // values are still written below.
            view.setVisibility(View.GONE);
         }
         // The common header values are written for every cell type and for null.
         BindingAdapters.setVisible(this.cellGrid, cellGridVisible);
         TextViewBindingAdapter.setText(this.cellIdLabel, cellIdLabelText);
         TextViewBindingAdapter.setText(this.areaCodeLabel, areaCodeLabelText);
         BindingAdapters.setText(this.mccValue, simInfoMcc);
         BindingAdapters.setText(this.mncValue, simInfoMnc);
         BindingAdapters.setText(this.cidValue, simInfoCid);
         BindingAdapters.setText(this.lacValue, simInfoLac);
         BindingAdapters.setVisible(this.layoutTdscdma, simInfoTdscdmaCellInfo);
         BindingAdapters.setVisible(this.layoutWcdma, simInfoWcdmaCellInfo);
      }
   }

   /**
    * Reports true while any bit is still waiting for executeBindings().
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   /**
    * Replaces all pending bits with bit 2, so the next executeBindings() rewrites every view from the current
    * simInfo.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   /**
    * No observable local fields are registered with the superclass, so there is never a field
    * change to handle.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
