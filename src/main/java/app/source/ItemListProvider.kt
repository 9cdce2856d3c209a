package app.source

import app.model.SignalRecord

interface ItemListProvider {
    /**
     * Returns every row of its table.
     */
    fun getItems(): ArrayList<SignalRecord>
}
