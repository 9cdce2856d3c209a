/*
 * Moshi write-only adapter that serializes a FilterDataType as its integer value field.
 */
package tool.android.module.data.di.module

import com.squareup.moshi.ToJson

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataType

internal class FilterDataTypeAdapter {

    @ToJson
    fun toJson(fdt: FilterDataType): Int {
        return fdt.value
    }

}
