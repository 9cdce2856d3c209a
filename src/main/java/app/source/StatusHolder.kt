package app.source

import app.model.StatusEntity

interface StatusHolder{
    /**
     * Returns the status row, or null when the table is empty.
     */
    fun getStatus(): StatusEntity?
}
