// Stand-in for Google Maps SDK (play-services-maps): BitmapDescriptor, here holding the bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Not in the SDK: the bitmap, for runs and tests that look at a marker's icon. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
