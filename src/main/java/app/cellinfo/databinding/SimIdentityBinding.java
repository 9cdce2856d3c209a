/*
 * Data-binding base that holds five LinearLayout sections and a CellIdentity model; the
 * constructor fixes the layouts once, while a concrete subclass implements setSimInfo to accept
 * the model.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.telephony.model.CellIdentity;

public abstract class SimIdentityBinding extends ViewDataBinding {
    public final LinearLayout layoutCdma;
    public final LinearLayout layoutGms;
    public final LinearLayout layoutLtee;
    public final LinearLayout layoutTdscdma;
    public final LinearLayout layoutWcdma;

    public CellIdentity simInfo;

    public SimIdentityBinding(Object bindingComponent, View root, LinearLayout layoutCdma, LinearLayout layoutGms, LinearLayout layoutLtee, LinearLayout layoutTdscdma, LinearLayout layoutWcdma) {
        // The zero is ViewDataBinding's local field count, so this base registers no observable
        // fields.
        super(bindingComponent, root, 0);
        this.layoutCdma = layoutCdma;
        this.layoutGms = layoutGms;
        this.layoutLtee = layoutLtee;
        this.layoutTdscdma = layoutTdscdma;
        this.layoutWcdma = layoutWcdma;
    }

    /**
     * Abstract; the concrete subclass decides how the model is stored and applied.
     */
    public abstract void setSimInfo(CellIdentity infoModel);

}
