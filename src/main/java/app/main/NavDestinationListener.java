/*
 * On every navigation change, unlocks the drawer on the start destination and locks it closed
 * everywhere else. When the support screen opens, it may show an interstitial ad. That decision
 * reads and updates state held in the activity's ad config: a skip counter, a reference time, two
 * minimum gaps in milliseconds, and the time of the last show.
 */
package app.main;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import android.os.Bundle;

import app.ads.IdRange;

import app.cellinfo.databinding.MainDrawerBinding;

import tool.android.reseauxmobiles.R;
import tool.android.reseauxmobiles.presentation.main.MainActivity;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public NavDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        MainActivity mainActivity = this.activity;
        final int ignored = MainActivity.defaultValue;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        MainDrawerBinding mainDrawerBinding;
        int destinationId = destination.getId();
        NavController navController = mainActivity.navController;
        // navController and binding are set later in the activity's life, so reaching this point
        // before they are set throws instead of dereferencing null.
        if(navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // The drawer can only be opened on the start destination.
        if(destinationId == navController.getGraph().getStartDestinationId()) {
            mainDrawerBinding = mainActivity.binding;
            if(mainDrawerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Lock mode 0 unlocks the drawer, and lock mode 1 below keeps it locked closed.
            mainDrawerBinding.drawerLayout.setDrawerLockMode(0);
        } else {
            mainDrawerBinding = mainActivity.binding;
            if(mainDrawerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainDrawerBinding.drawerLayout.setDrawerLockMode(1);
        }
        if(destination.getId() == R.id.supportFragment) {
            IdRange idRange = mainActivity.adsConfig;
            if(idRange != null) {
                MainActivity.InterstitialAdShower interstitialAdShower = new MainActivity.InterstitialAdShower(mainActivity);
                // Show only by chance and once enough time has passed since the last show.
                float random = Random.Default.nextFloat();
                float scale = idRange.scale;
                int index = idRange.index;
                // The chance grows with each skipped opportunity. For example, with scale 0.2,
                // threshold 0.1 and index 3, any draw up to 0.5 passes; once the sum reaches 1,
                // every draw passes.
                if(random <= index * idRange.threshold + scale) {
                    Number number = idRange.startId;
                    if(number != null) {
                        // Before any show, when tag is null, the first ad waits until startId
                        // milliseconds have passed since createdAt. Until then the counter rises,
                        // so the next draw is more likely to pass.
                        long startValue = number.longValue();
                        if(idRange.tag == null) {
                            if(System.currentTimeMillis() - idRange.createdAt > startValue) {
                                interstitialAdShower.show();
                                // Recording the show time and resetting the counter restarts both
                                // the gap and the probability ramp.
                                idRange.tag = Long.valueOf(System.currentTimeMillis());
                                idRange.index = 0;
                                return;
                            }
                            idRange.index++;
                            return;
                        }
                    }
                    // Reached when startId is null or an ad has already been shown; tag then holds
                    // the last show time, and endId sets the minimum gap before the next show.
                    Number number2 = idRange.endId;
                    if(number2 != null) {
                        long endValue = number2.longValue();
                        Number number3 = idRange.tag;
                        if(number3 != null) {
                            long tagValue = number3.longValue();
                            if(System.currentTimeMillis() - tagValue > endValue) {
                                interstitialAdShower.show();
                                idRange.tag = Long.valueOf(System.currentTimeMillis());
                                idRange.index = 0;
                                return;
                            }
                            idRange.index++;
                            return;
                        }
                    }
                    // Reached when no gap can be checked, for example when startId and tag are
                    // both null, so the ad is shown at once.
                    interstitialAdShower.show();
                    idRange.tag = Long.valueOf(System.currentTimeMillis());
                    idRange.index = 0;
                    return;
                }
                // A failed draw adds one to the counter, which raises the next chance by
                // threshold.
                idRange.index = index + 1;
            }
        }
    }
}
