/*
 * Handles the follow-mode button: with location enabled, it advances the map view model's follow
 * mode one step and reports the change. Otherwise, it asks the shared view model to request
 * location instead of changing the mode.
 */
package app.map;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import event.Event;

import kotlin.jvm.internal.Intrinsics;

import tool.android.module.data.domain.model.settings.map.FollowMode;
import tool.android.reseauxmobiles.presentation.map.MapFragment;
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel;

public final class FollowModeClickListener implements View.OnClickListener {
    public final MapFragment fragment;

    public FollowModeClickListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void onClick(View view) {
        MapFragment fragment = this.fragment;
        // Only an explicit TRUE counts; a null value is treated as location disabled.
        if (Intrinsics.areEqual(fragment.getSharedViewModel().locationEnabled.getValue(), Boolean.TRUE)) {
            MapFragmentViewModel mapViewModel = fragment.getMapViewModel();
            MutableLiveData<FollowMode> followModeData = mapViewModel.followMode;
            FollowMode followMode = followModeData.getValue();
            FollowMode nextMode;
            // A missing current mode, or a next() that returns null, falls back to the default
            // mode.
            if (followMode == null || (nextMode = followMode.next()) == null) {
                nextMode = FollowMode.Companion.getPARAM_MAP_FOLLOW_MODE_DEFAULT();
            }
            followModeData.setValue(nextMode);
            // A FollowModeChanged event is emitted after every mode change.
            mapViewModel.uiState.setValue(new Event<>(MapFragmentViewModel.MapFragmentViewModelState.FollowModeChanged.INSTANCE));
            return;
        }
        fragment.getSharedViewModel().requestLocation();
    }
}
