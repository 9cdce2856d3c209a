/*
 * Injection entry point that BaseHiltFragment casts its component to for MapFragment injection.
 */
package app.map;

import tool.android.reseauxmobiles.presentation.map.MapFragment;

public abstract interface MapFragmentInjector {
    public abstract void inject(MapFragment fragment);
}
