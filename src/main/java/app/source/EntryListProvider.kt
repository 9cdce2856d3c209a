package app.source

interface EntryListProvider
{
    // The element type is unchecked (star projection), so callers must cast each element.
    fun getEntries(): ArrayList<*>
}
