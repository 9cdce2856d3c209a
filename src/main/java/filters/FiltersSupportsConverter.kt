/*
 * Serializes a FiltersSupports value to a JSON string through the Moshi instance of the factory
 * held in converters. The same object also implements RxJava Consumer and BiPredicate by treating
 * converters as a one- or two-argument function and calling it.
 */
package filters

import retrofit2.Converter
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Consumer
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports

class FiltersSupportsConverter(
    val converters: Any?
) : Converter<Any?, String>,
    BiPredicate<Any, Any>,
    Consumer<Any> {
    override fun convert(value: Any?): String? {
        val orig = converters as FiltersConverterFactory
        val retro = orig.moshi.adapter(FiltersSupports::class.java).toJson(value as FiltersSupports)
        return retro
    }

    override fun accept(value: Any) {
        (converters as (Any?) -> Any?)(value)
    }

    override fun test(
        t: Any,
        u: Any
    ): Boolean {
        val orig = converters as (Any?, Any?) -> Any?
        return orig(t, u) as Boolean
    }
}
