/*
 * Moshi adapter carrying a Date as a string of epoch milliseconds, so "1000" reads as one second
 * after the epoch.
 */
package tool.android.module.data.di.module

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson

import java.util.Date

internal class DateAdapter {

    /**
     * Throws NumberFormatException when the string is not a plain integer.
     */
    @FromJson
    fun fromJson(date: String): Date {
        return Date(date.toLong())
    }

    @ToJson
    fun toJson(date: Date): String {
        return date.time.toString()
    }

}
