package app.source

import app.model.SiteRecord

interface IndexedSource {
    /**
     * Returns the SiteRecord with the given id, or null when there is none.
     */
    fun get(index: Int): SiteRecord?
}
