package app.cellinfo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.telephony.model.CellIdentity;

/**
 * Base for the included cell-identity layout. The concrete subclass does the view updates.
 */
public abstract class SimIdentityBinding extends ViewDataBinding {
    public final LinearLayout layout0;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;

    public CellIdentity simInfo;

    public SimIdentityBinding(Object bindingComponent, View root, LinearLayout layout0, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4) {
        // Zero local observable fields, so this base registers no LiveData of its own.
        super(bindingComponent, root, 0);
        this.layout0 = layout0;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
    }

    /**
     * Receives null when the parent has no network state yet.
     */
    public abstract void setSimInfo(CellIdentity infoModel);

}
