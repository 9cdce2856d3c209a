package app.source

import app.model.TechnoSupportEntity

interface EntryListProvider
{
    // Returns every row of its table.
    fun getEntries(): ArrayList<TechnoSupportEntity>
}
