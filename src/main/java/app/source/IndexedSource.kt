package app.source

import app.model.ZoneEntity

interface IndexedSource {
    /**
     * Returns the ZoneEntity with the given id, or null when there is none.
     */
    fun get(index: Int): ZoneEntity?
}
