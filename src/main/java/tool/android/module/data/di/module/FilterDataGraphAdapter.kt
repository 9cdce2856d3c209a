/*
 * Moshi write-only adapter that serializes a FilterDataGraph as its integer value field.
 */
package tool.android.module.data.di.module

import com.squareup.moshi.ToJson

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataGraph

internal class FilterDataGraphAdapter {

    @ToJson
    fun toJson(fdg: FilterDataGraph): Int {
        return fdg.value
    }

}
