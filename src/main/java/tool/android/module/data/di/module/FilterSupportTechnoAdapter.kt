/*
 * Moshi adapter that reads a FilterSupportTechno from a numeric string and writes it as its Long
 * id.
 */
package tool.android.module.data.di.module

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportTechno

internal class FilterSupportTechnoAdapter {

    /**
     * A non-numeric string throws NumberFormatException instead of yielding a value.
     */
    @FromJson
    fun fromJson(fs: String): FilterSupportTechno {
        return FilterSupportTechno(fs.toLong())
    }

    @ToJson
    fun toJson(fs: FilterSupportTechno): Long {
        return fs.id
    }

}
