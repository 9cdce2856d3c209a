package app.source

import app.model.SiteRecord

interface IndexedSource {
    /**
     * Returns a non-null SiteRecord for the given integer position.
     */
    fun get(index: Int): SiteRecord
}
