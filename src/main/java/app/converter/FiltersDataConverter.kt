/*
 * A Retrofit converter that turns a FiltersData value into a JSON string with the factory's Moshi.
 * It asks Moshi for the adapter on every call.
 */
package app.converter

import filters.FiltersConverterFactory
import retrofit2.Converter
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FiltersData

/**
 * Turns a FiltersData parameter into its JSON string, through the factory's Moshi.
 */
class FiltersDataConverter(
    val converters: FiltersConverterFactory
) : Converter<FiltersData, String> {
    override fun convert(value: FiltersData): String? {
        return converters.moshi.adapter(FiltersData::class.java).toJson(value)
    }
}
