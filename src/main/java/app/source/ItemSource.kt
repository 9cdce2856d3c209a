package app.source

import app.model.OperatorPerZoneEntity

interface ItemSource   {
    /**
     * Returns every row of its table.
     */
    fun getAll(): ArrayList<OperatorPerZoneEntity>
}
