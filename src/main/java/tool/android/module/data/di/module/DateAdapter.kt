package tool.android.module.data.di.module

import cb.k0_2
import cb.p

import java.util.Date

internal class DateAdapter {

    @p
    fun fromJson(date: String): Date {
        return Date(date.toLong())
    }

    @k0_2
    fun toJson(date: Date): String {
        return date.time.toString()
    }

}
