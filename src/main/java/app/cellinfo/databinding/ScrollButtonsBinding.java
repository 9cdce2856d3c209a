/*
 * Holds three buttons and three text views of a scrolling screen, set once in the constructor with
 * no data binding or observers.
 */
package app.cellinfo.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class ScrollButtonsBinding {

    public final TextView mFooterView;
    public final Button mPrivacyPolicyButton;
    public final Button mResetAdsConsentButton;
    public final Button mTermsOfServiceButton;
    public final TextView mTitleView;
    public final TextView mSubtitleView;

    /**
     * The NestedScrollView root is accepted but not stored, so only the six child views can be
     * reached through this object.
     */
    public ScrollButtonsBinding(NestedScrollView root, Button privacyPolicyButton, Button resetAdsConsentButton, Button termsOfServiceButton, TextView titleView, TextView subtitleView, TextView footerView) {
        mPrivacyPolicyButton = privacyPolicyButton;
        mResetAdsConsentButton = resetAdsConsentButton;
        mTermsOfServiceButton = termsOfServiceButton;
        mTitleView = titleView;
        mSubtitleView = subtitleView;
        mFooterView = footerView;
    }
}
