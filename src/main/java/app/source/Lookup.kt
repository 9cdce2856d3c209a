package app.source

import app.model.BrandInfo

interface Lookup {
    /**
     * Returns a non-null BrandInfo, so callers need no null check.
     */
    fun findById(id: Long): BrandInfo
}
