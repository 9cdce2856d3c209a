/*
 * On every global layout pass, works out which screen edges a NavigationView touches and switches
 * its inset scrims to match. The view's private scratch array is filled with its on-screen
 * position, and that one array drives all four edge checks. Bottom and right need the real display
 * size, so they run only when an Activity is found behind the view's context.
 */
package navigation.insets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationView;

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
        // NavigationView keeps its scratch location and its menu presenter private: read through reflection.
        int[] tmpLocation = (int[]) privateField("tmpLocation");
        navigationView.getLocationOnScreen(tmpLocation);
        // Only a y of exactly 0 counts; a drawer placed at y 24 below a status bar gets no top
        // scrim.
        boolean isTopSystemWindow = tmpLocation[1] == 0;

        NavigationMenuPresenter presenter = (NavigationMenuPresenter) privateField("presenter");
        if (presenter.isBehindStatusBar() != isTopSystemWindow) {
            // Top padding applies only when the top-edge state is set and the header has no
            // children. Otherwise it is 0. Bottom padding is kept as it is.
            presenter.setBehindStatusBar(isTopSystemWindow);
        }

        navigationView.setDrawTopInsetForeground(isTopSystemWindow && navigationView.isTopInsetScrimEnabled());

        // True for x 0, or for a view fully off-screen to the left: x -300 with width 300 gives
        // -300 + 300 = 0.
        final boolean isLeftSystemWindow = tmpLocation[0] == 0 || tmpLocation[0] + navigationView.getWidth() == 0;
        navigationView.setDrawLeftInsetForeground(isLeftSystemWindow);

        // Unwrap the context until the hosting Activity is found.
        Activity activity = null;
        Context context = navigationView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            // Example: display height 2400, view height 2200 and y 200 give 2400 - 2200 = 200, so
            // the view reaches the bottom edge.
            final boolean isBottomSystemWindow = (metrics.heightPixels - navigationView.getHeight()) == tmpLocation[1];

            final boolean navBarMaybeTranslucent = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;

            navigationView.setDrawBottomInsetForeground(isBottomSystemWindow && navBarMaybeTranslucent && navigationView.isBottomInsetScrimEnabled());

            // Matches a view just off-screen to the right (x 1080 on a 1080-wide display) or one
            // flush with the right edge (x 780 for width 300).
            final boolean isRightSystemWindow = metrics.widthPixels == tmpLocation[0] || (metrics.widthPixels - navigationView.getWidth()) == tmpLocation[0];
            navigationView.setDrawRightInsetForeground(isRightSystemWindow);
        }
    }

    private Object privateField(String name) {
        try {
            Field field = NavigationView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(navigationView);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field surfaces as an unchecked IllegalStateException
            // thrown out of onGlobalLayout.
            throw new IllegalStateException(e);
        }
    }
}
