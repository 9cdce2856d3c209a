package app.cellinfo.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Plain holder for a scroll layout's views. The root is accepted but not kept, so callers must
 * hold it themselves.
 */
public final class ScrollButtonsBinding {

    public final TextView mFooterView;
    public final Button mButtonFirst;
    public final Button mButtonSecond;
    public final Button mButtonThird;
    public final TextView mTitleView;
    public final TextView mSubtitleView;

    public ScrollButtonsBinding(NestedScrollView root, Button buttonFirst, Button buttonSecond, Button buttonThird, TextView titleView, TextView subtitleView, TextView footerView) {
        mButtonFirst = buttonFirst;
        mButtonSecond = buttonSecond;
        mButtonThird = buttonThird;
        mTitleView = titleView;
        mSubtitleView = subtitleView;
        mFooterView = footerView;
    }
}
