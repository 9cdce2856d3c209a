package app.source

import app.model.BrandInfo

interface Lookup {
    /**
     * Returns the BrandInfo with the given id, or null when there is none.
     */
    fun findById(id: Long): BrandInfo?
}
