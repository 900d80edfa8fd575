/*
 * Formats timestamps for display by joining separate SimpleDateFormat outputs, with English-locale
 * digits and Arabic-locale month and weekday names. toDate, toTime and toTimePassed take seconds
 * and multiply by 1000. toDateWithYear and fullDate take milliseconds directly. Every method
 * returns an empty string for a null input. toTimePassed picks the largest whole unit of elapsed
 * time and fills the matching string resource with it.
 */
package com.elbevio.indyarabia.utils

import android.content.Context
import com.elbevio.indyarabia.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FormatDate {
    companion object {
        fun toDate(date: Long?): String {
            var newDate = ""
            if (date != null) {
                // The input is in seconds: 1700000000 becomes 1700000000000 ms.
                val dateTime = Date(date * 1000)
                // Day and year use Locale.ENGLISH so digits stay Western, while the month name
                // comes from the Arabic locale. The later patterns start with a space, so the
                // pieces join as day, month, year.
                val sdfDay = SimpleDateFormat("dd", Locale.ENGLISH)
                val sdfMonth =
                    SimpleDateFormat(" MMM", Locale("ar")) // getting month name
                val sdfYear = SimpleDateFormat(" yyyy", Locale.ENGLISH)
                newDate = sdfDay.format(dateTime) + sdfMonth.format(dateTime) +
                        sdfYear.format(dateTime)
            }
            return newDate
        }

        fun toDateWithYear(dateMilliSecond: Long?): String {
            var newDate = ""
            if (dateMilliSecond != null) {
                val dateTime = Date(dateMilliSecond)
                // Unlike toDate, the day pattern has a leading space, so the result itself starts
                // with a space.
                val sdfDay = SimpleDateFormat(" dd", Locale.ENGLISH)
                val sdfMonth =
                    SimpleDateFormat(" MMM", Locale("ar")) // getting month name
                val sdfYear = SimpleDateFormat(" yyyy", Locale.ENGLISH)

                newDate = sdfDay.format(dateTime) + sdfMonth.format(dateTime) +
                        sdfYear.format(dateTime)
            }
            return newDate
        }

        fun fullDate(dateMilliSecond: Long?): String {
            var newDate = ""
            if (dateMilliSecond != null) {
                val dateTime = Date(dateMilliSecond)
                // The Arabic weekday name is followed directly by the space-prefixed day.
                val sdfEEE = SimpleDateFormat("EEEE", Locale("ar"))
                val sdfDay = SimpleDateFormat(" dd", Locale.ENGLISH)
                val sdfMonth =
                    SimpleDateFormat(" MMM", Locale("ar")) // getting month name
                val sdfYear = SimpleDateFormat(" yyyy", Locale.ENGLISH)
                newDate = sdfEEE.format(dateTime) + sdfDay.format(dateTime) +
                        sdfMonth.format(dateTime) + sdfYear.format(dateTime)
            }
            return newDate
        }

        fun toTime(date: Long?): String {
            var newDate = ""
            if (date != null) {
                val dateTime = Date(date * 1000)
                // kk is hour of day from 1 to 24, so half past midnight prints as 24:30, not
                // 00:30.
                newDate = SimpleDateFormat(
                    "kk:mm",
                    Locale.ENGLISH
                ).format(dateTime)
            }
            return newDate
        }

        fun toTimePassed(date: Long?, context: Context): String {
            var newDate = ""
            if (date != null) {
                val dateTime = Date(date * 1000)
                val cal = Calendar.getInstance()
                val now = cal.time
                // This is negative for a future timestamp, which then falls through to the minutes
                // branch with a zero or negative count.
                val diff = now.time - dateTime.time
                val minutes = diff / (1000 * 60)
                val hours = diff / (1000 * 60 * 60)
                val days = diff / (1000 * 60 * 60 * 24)
                // Units are truncated and checked from largest to smallest. A diff of 90,000,000
                // ms gives days 1, so it shows 1 day although 25 hours passed. A diff of 5,400,000
                // ms gives 0 days and 1 hour.
                if (days > 0) {
                    newDate =
                        context.getString(R.string.days_elapsed, days.toString())
                } else if (hours > 0) {
                    newDate = context.getString(R.string.hours_elapsed, hours.toString())
                } else {
                    newDate = context.getString(R.string.minutes_elapsed, minutes.toString())
                }
            }
            return newDate
        }
    }
}
