package com.google.android.gms.internal.ads

import android.content.Context

/**
 * The app's own SharedPreferences helper on the prefs file "MySharedPrefs" (the name is the one
 * its callers use; it is project code, not an ads class). Enums are stored by ordinal, as the
 * readers turn them back with values()[int].
 */
object m20 {
    private fun prefs(context: Context) = context.getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE)

    /** Reads the boolean [key], false when it is not set. */
    @JvmStatic
    fun c(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    @JvmStatic
    fun k(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun l(context: Context, key: String, value: Enum<*>) = prefs(context).edit().putInt(key, value.ordinal).apply()

    @JvmStatic
    fun m(context: Context, key: String, value: Float) = prefs(context).edit().putFloat(key, value).apply()

    @JvmStatic
    fun n(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()
}
