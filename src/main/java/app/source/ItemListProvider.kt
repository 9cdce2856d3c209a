package app.source

interface ItemListProvider {
    /**
     * The element type is unchecked (star projection), so callers must cast each element.
     */
    fun getItems(): ArrayList<*>
}
