package app.source

import app.model.CellInfo2

interface ItemSource   {
    /**
     * Returns every row of its table.
     */
    fun getAll(): ArrayList<CellInfo2>
}
