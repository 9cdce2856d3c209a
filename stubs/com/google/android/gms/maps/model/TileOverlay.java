// Stand-in for Google Maps SDK (play-services-maps): TileOverlay, kept by the stand-in GoogleMap; asks its provider for tiles on demand.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;
import java.util.HashMap;
import java.util.Map;

public final class TileOverlay {
    private final GoogleMap map;
    private final TileProvider provider;
    private final Map<String, Tile> cache = new HashMap<>();
    private float zIndex;
    private boolean visible;

    /**
     * This stub drops the transparency set in the options, while the SDK's overlay keeps it and
     * draws with it.
     */
    public TileOverlay(GoogleMap map, TileOverlayOptions options) {
        this.map = map;
        provider = options.tileProvider;
        zIndex = options.zIndex;
        visible = options.visible;
    }

    /** Not in the SDK: the tile the map would draw at (x, y, zoom), fetched once and cached. */
    public synchronized Tile getTile(int x, int y, int zoom) {
        String key = x + "/" + y + "/" + zoom;
        Tile tile = cache.get(key);
        if (tile == null) {
            tile = provider.getTile(x, y, zoom);
            if (tile != null) cache.put(key, tile);
        }
        return tile;
    }

    public TileProvider getTileProvider() { return provider; }
    public synchronized void clearTileCache() { cache.clear(); }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public void remove() {
        map.removeTileOverlay(this);
    }
}
