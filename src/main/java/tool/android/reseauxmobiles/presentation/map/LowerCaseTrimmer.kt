package tool.android.reseauxmobiles.presentation.map

import java.util.Locale

/**
 * Lower-cases a string with the root locale and trims surrounding whitespace.
 */
object LowerCaseTrimmer: Function1<Any?, Any> {
    /**
     * The root locale keeps case mapping independent of the device locale. For example, "  ABC "
     * becomes "abc".
     */
    override fun invoke(value: Any?): Any = (value as String).lowercase(Locale.ROOT).trim()
}
