/*
 * Moshi adapter that reads a FilterDataTechno from a numeric string and writes it back as its Long
 * id.
 */
package tool.android.module.data.di.module

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataTechno

internal class FilterDataTechnoAdapter {

    /**
     * The input must be a JSON string, for example "4", which becomes id 4.
     */
    @FromJson
    fun fromJson(fm: String): FilterDataTechno {
        return FilterDataTechno(fm.toLong())
    }

    @ToJson
    fun toJson(fm: FilterDataTechno): Long {
        return fm.id
    }

}
