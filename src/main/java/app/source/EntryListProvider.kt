package app.source

import app.model.NamedRecord

interface EntryListProvider
{
    // Returns every row of its table.
    fun getEntries(): ArrayList<NamedRecord>
}
