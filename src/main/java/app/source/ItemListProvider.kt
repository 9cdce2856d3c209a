package app.source

import app.model.TechnoDataEntity

interface ItemListProvider {
    /**
     * Returns every row of its table.
     */
    fun getItems(): ArrayList<TechnoDataEntity>
}
