package navigation.insets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import q6.h_2;

/**
 * GlobalLayoutListener for updating {@link NavigationView}s' interactions with system windows.
 */
public final class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout() {
        // getLocationOnScreen writes the screen x into index 0 and the y into index 1.
        navigationView.getLocationOnScreen(navigationView.r_2);
        // A y of 0 means the view starts at the top edge of the screen.
        boolean isTopSystemWindow = navigationView.r_2[1] == 0;

        h_2 presenter = navigationView.o;
        // Padding is recomputed only when the top-edge state changes, not on every layout pass.
        if (presenter.C != isTopSystemWindow) {
            presenter.C = isTopSystemWindow;
            // Top padding applies only when the top-edge state is set and h has no children.
            // Otherwise it is 0. Bottom padding is kept as it is.
            final int inset = presenter.h.getChildCount() == 0 && presenter.C ? presenter.E : 0;
            presenter.g.setPadding(0, inset, 0, presenter.g.getPaddingBottom());
        }

        navigationView.setDrawTopInsetForeground(isTopSystemWindow && navigationView.u);

        // Either x is 0, or the view sits exactly one width to the left of the screen. For
        // example, a width of 300 at x = -300 gives -300 + 300 = 0.
        final boolean isLeftSystemWindow = navigationView.r_2[0] == 0 || navigationView.r_2[0] + navigationView.getWidth() == 0;
        navigationView.setDrawLeftInsetForeground(isLeftSystemWindow);

        // Unwrap the context until the hosting Activity is found.
        Activity activity = null;
        Context context = navigationView.getContext();
        // Walks through wrapper contexts. If no Activity is found, the bottom and right settings
        // are left unchanged.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics includes the system bars, so the comparisons below use full screen
            // pixels.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            // The view touches the bottom edge when its y equals the screen height minus its
            // height. For example, 2400 - 2400 = 0 at y = 0.
            final boolean isBottomSystemWindow = (metrics.heightPixels - navigationView.getHeight()) == navigationView.r_2[1];

            // Alpha 0 means a fully transparent color, so no bottom inset is drawn then.
            final boolean navBarMaybeTranslucent = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;

            navigationView.setDrawBottomInsetForeground(isBottomSystemWindow && navBarMaybeTranslucent && navigationView.v);

            // Either x equals the screen width, or the right edge meets it. For example, 1080 -
            // 300 = 780 at x = 780.
            final boolean isRightSystemWindow = metrics.widthPixels == navigationView.r_2[0] || (metrics.widthPixels - navigationView.getWidth()) == navigationView.r_2[0];
            navigationView.setDrawRightInsetForeground(isRightSystemWindow);
        }
    }
}
