/*
 * Retrofit converter factory that turns FiltersSupports and FiltersData values into strings for
 * request parameters. Both converters receive the factory itself, so they reach its Moshi
 * instance. The when matches the exact class only, so any other type, subclasses included, takes
 * the null branch.
 */
package filters

import app.converter.FiltersDataConverter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FiltersData
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports

/**
 * Factory for custom converters.
 */
class FiltersConverterFactory(val moshi: Moshi) : Converter.Factory() {


    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {

        when (type) {
            FiltersSupports::class.java -> {
                // The converter reads this factory's moshi property, not the Retrofit argument
                // above.
                return FiltersSupportsConverter(this)
            }
            FiltersData::class.java -> {
                return FiltersDataConverter(this)
            }
            else -> {
                // Returning null lets Retrofit try later factories or fall back to its default
                // string conversion.
                return null
            }
        }
    }
}
