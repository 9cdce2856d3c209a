/*
 * Every call reopens the same private prefs file from the given Context and writes through
 * edit().apply(). apply updates memory at once and persists in the background, so a following load
 * already sees the new value.
 */
package app.prefs

import android.content.Context

/**
 * The app's own SharedPreferences helper on the prefs file "MySharedPrefs". Enums are stored by
 * ordinal, as the readers turn them back with values()[int].
 */
object AppPrefs {
    private fun prefs(context: Context) = context.getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE)

    /** Reads the boolean [key], false when it is not set. */
    @JvmStatic
    fun loadBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    @JvmStatic
    fun saveBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    /**
     * Storing the ordinal ties saved values to the enum's declaration order, so reordering its
     * constants changes what old values read back as.
     */
    @JvmStatic
    fun saveEnum(context: Context, key: String, value: Enum<*>) = prefs(context).edit().putInt(key, value.ordinal).apply()

    @JvmStatic
    fun saveFloat(context: Context, key: String, value: Float) = prefs(context).edit().putFloat(key, value).apply()

    @JvmStatic
    fun saveLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()
}
