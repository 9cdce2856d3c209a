package app.source

interface ItemSource   {
    /**
     * The element type is unchecked (star projection), so callers must cast each element.
     */
    fun getAll(): ArrayList<*>
}
