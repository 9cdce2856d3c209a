package app.source

import app.model.RegulatorUpdate

interface StatusHolder{
    /**
     * Returns a non-null RegulatorUpdate, so implementations must always supply one.
     */
    fun getStatus(): RegulatorUpdate
}
