/*
 * The target is read as a different type in each role. As a map camera listener it must be a
 * MapFragment, and as an RxJava Consumer it must be the callback. Using a role that does not match
 * the target fails with ClassCastException.
 */
package app.adapters;

import io.reactivex.functions.Consumer;

import com.google.android.gms.maps.GoogleMap;

import tool.android.reseauxmobiles.presentation.map.MapFragment;

public final class CameraMoveAdapter implements Consumer, GoogleMap.OnCameraMoveStartedListener {

    public final Object target;

    public CameraMoveAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        MapFragment mapFragment = (MapFragment) this.target;
        final int ignored = MapFragment.ZERO;
        vc.j_2.f(mapFragment, "this$0");
        // 1 is a camera move started by a user gesture
        if(reason == 1) {
            // Moves started by API or developer animations are ignored, so only user gestures
            // reach the view model.
            mapFragment.getMapViewModel().onUserCameraMove();
        }
    }

    @Override
    public final void accept(Object obj) {
        uc.l_2 callback = (uc.l_2) this.target;
        vc.j_2.f(callback, "$tmp0");
        callback.u(obj);
    }
}
