/*
 * Declares the typed view references and the three bindable variables of the support card. A
 * concrete binding hands the views to the constructor and assigns the variables later, so the
 * variables read null until then.
 */
package app.cellinfo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tool.android.reseauxmobiles.presentation.SharedViewModel;
import tool.android.reseauxmobiles.presentation.support.SupportFragmentViewModel;

/**
 * Abstract base for the support screen. The parent argument 3 reserves three observable slots, and
 * the public variables stay unassigned here for an implementation to set and observe.
 */
public abstract class SupportCardBaseBinding extends ViewDataBinding {

    /**
     * SupportCardBinding.setVariable assigns these three. Its click handler unboxes mSupportIndex,
     * while its bind pass treats a null index as 0.
     */
    public Integer mSupportIndex;
    public SharedViewModel mSharedViewModel;
    public SupportFragmentViewModel mSupportViewModel;
    /**
     * These are set once in the constructor and never reassigned. Every listener and text update
     * in SupportCardBinding goes through these references.
     */
    public final ImageButton mButtonBack;
    public final ImageButton mButtonForward;
    public final ImageButton mButtonClose;
    public final Button mButtonSubmit;
    public final TextView mTextTitle;
    public final TextView mTextSubtitle;
    public final TextView mTextBody;
    public final TextView mTextFooter;
    public final TextView mTextLabel1;
    public final TextView mTextLabel2;
    public final TextView mTextLabel3;
    public final TextView mTextValue1;
    public final TextView mTextValue2;
    public final TextView mTextValue3;
    public final TextView mTextValue4;
    public final TextView mTextValue5;

    /**
     * The views arrive positionally in a fixed order. Labels and values share the TextView type,
     * so swapping two still compiles but binds the wrong view.
     */
    public SupportCardBaseBinding(Object _bindingComponent, View _root, ImageButton buttonBack, ImageButton buttonForward, ImageButton buttonClose, Button buttonSubmit, TextView textTitle, TextView textSubtitle, TextView textBody, TextView textFooter, TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textValue1, TextView textValue2, TextView textValue3, TextView textValue4, TextView textValue5) {
        // The parent receives only the component, the root and the slot count, not the views, so
        // the fields below are the only typed handles on them.
        super(_bindingComponent, _root, 3);
        mButtonBack = buttonBack;
        mButtonForward = buttonForward;
        mButtonClose = buttonClose;
        mButtonSubmit = buttonSubmit;
        mTextTitle = textTitle;
        mTextSubtitle = textSubtitle;
        mTextBody = textBody;
        mTextFooter = textFooter;
        mTextLabel1 = textLabel1;
        mTextLabel2 = textLabel2;
        mTextLabel3 = textLabel3;
        mTextValue1 = textValue1;
        mTextValue2 = textValue2;
        mTextValue3 = textValue3;
        mTextValue4 = textValue4;
        mTextValue5 = textValue5;
    }
}
