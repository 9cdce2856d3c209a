package app.cellinfo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds direct references to the swipe refresh layout and the content container, both required
 * non-null.
 */
public final class SwipeRefreshHolder {

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LinearLayout contentContainer;

    public SwipeRefreshHolder(@NonNull CoordinatorLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout contentContainer) {
        this.swipeRefresh = swipeRefresh;
        this.contentContainer = contentContainer;
    }

}
