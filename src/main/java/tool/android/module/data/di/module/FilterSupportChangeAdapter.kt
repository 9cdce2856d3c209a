/*
 * Moshi write-only adapter that serializes a FilterSupportChange as its integer value field.
 */
package tool.android.module.data.di.module

import com.squareup.moshi.ToJson

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportChange

internal class FilterSupportChangeAdapter {

    @ToJson
    fun toJson(fsc: FilterSupportChange): Int {
        return fsc.value
    }

}
