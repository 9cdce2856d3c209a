package app.source

import app.model.OperatorEntity

interface Lookup {
    /**
     * Returns the OperatorEntity with the given id, or null when there is none.
     */
    fun findById(id: Long): OperatorEntity?
}
