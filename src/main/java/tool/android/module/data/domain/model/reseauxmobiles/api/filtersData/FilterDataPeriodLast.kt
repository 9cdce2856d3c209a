package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

import java.util.Calendar
import java.util.Date

enum class FilterDataPeriodLast(val value: Int) {
    LAST_12_HOURS(0),
    LAST_DAY(1),
    LAST_WEEK(2),
    LAST_MONTH(3),
    LAST_3_MONTHS(4),
    LAST_6_MONTHS(5),
    LAST_YEAR(6),
    NO_LIMIT(7);

    companion object{
        val PARAM_DATA_PERIOD_LAST_DEFAULT = FilterDataPeriodLast.LAST_MONTH
    }

    /* FilterDataPeriod representation */
    val filterDataPeriod: FilterDataPeriod
        get() {

        /* t0 / t1 date */
        var t0: Long = 0
        var t1: Long = 0

        /* date calendar, truncated to the hour */
        val calendar = Calendar.getInstance()
        // Truncating to the hour gives equal bounds for calls within one hour, e.g. 14:37:12.500
        // becomes 14:00:00.000.
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        when (this) {
            LAST_12_HOURS -> {

                /* end date is now */
                t1 = calendar.timeInMillis

                /* start date is 12 hours ago */
                calendar.add(Calendar.HOUR, -12)
                t0 = calendar.timeInMillis
            }
            LAST_DAY -> {

                /* end date is now */
                t1 = calendar.timeInMillis

                /* start date is 1 day ago */
                calendar.add(Calendar.DATE, -1)
                t0 = calendar.timeInMillis
            }
            LAST_WEEK -> {

                /* end date is beginning of today */
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                t1 = calendar.timeInMillis

                /* start date is 7 days ago beginning of the day */
                calendar.add(Calendar.DATE, -7)
                t0 = calendar.timeInMillis
            }
            LAST_MONTH -> {

                /* end date is beginning of today */
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                t1 = calendar.timeInMillis

                /* start date is 1 month ago beginning of the day */
                calendar.add(Calendar.MONTH, -1)
                t0 = calendar.timeInMillis
            }
            LAST_3_MONTHS -> {

                /* end date is beginning of today */
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                t1 = calendar.timeInMillis

                /* start date is 3 months ago beginning of the day */
                calendar.add(Calendar.MONTH, -3)
                t0 = calendar.timeInMillis
            }
            LAST_6_MONTHS -> {

                /* end date is beginning of today */
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                t1 = calendar.timeInMillis

                /* start date is 6 months ago beginning of the day */
                calendar.add(Calendar.MONTH, -6)
                t0 = calendar.timeInMillis
            }
            LAST_YEAR -> {

                /* end date is beginning of today */
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                t1 = calendar.timeInMillis

                /* start date is 1 year ago beginning of the day */
                calendar.add(Calendar.YEAR, -1)
                t0 = calendar.timeInMillis
            }
            NO_LIMIT -> {
                // Epoch 0 for both, the same value as FiltersData's default pe.
                t0 = 0
                t1 = 0
            }
        }

        // Recomputed on every read, so two reads across an hour boundary differ.
        return FilterDataPeriod(Date(t0), Date(t1))
    }

    /* toString representation */
    override fun toString(): String {
        // The when is exhaustive, so a new constant needs a label here.
        return when(this) {
            LAST_12_HOURS -> "les 12 dernières heures"
            LAST_DAY -> "le dernier jour"
            LAST_WEEK -> "la dernière semaine"
            LAST_MONTH -> "le dernier mois"
            LAST_3_MONTHS -> "les 3 derniers mois"
            LAST_6_MONTHS -> "les 6 derniers mois"
            LAST_YEAR -> "la dernière année"
            NO_LIMIT -> "pas de limite"
        }
    }
}
