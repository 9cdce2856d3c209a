/*
 * Plain view holder for the supports screen, with no data binding. inflate() builds the layout,
 * checks that the swipe-refresh view and the supports container exist, and wraps them together
 * with the CoordinatorLayout root.
 */
package app.cellinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import tool.android.reseauxmobiles.R;

public final class SwipeRefreshHolder {

    @NonNull
    public final SwipeRefreshLayout itemsswipetorefresh;

    @NonNull
    public final LinearLayout llSupports;

    @NonNull
    private final CoordinatorLayout rootView;

    public SwipeRefreshHolder(@NonNull CoordinatorLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout contentContainer) {
        this.rootView = rootView;
        this.itemsswipetorefresh = swipeRefresh;
        this.llSupports = contentContainer;
    }


    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** Inflates the supports screen (fragment_support) and finds its two views. */
    public static SwipeRefreshHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, R.id.itemsswipetorefresh);
        LinearLayout supports = ViewBindings.findChildViewById(root, R.id.llSupports);
        // If either view is absent, the call throws a NullPointerException naming the resource;
        // when both are absent, it names itemsswipetorefresh.
        if (swipeRefresh == null || supports == null) {
            int missingId = swipeRefresh == null ? R.id.itemsswipetorefresh : R.id.llSupports;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
        return new SwipeRefreshHolder((CoordinatorLayout) root, swipeRefresh, supports);
    }
}
