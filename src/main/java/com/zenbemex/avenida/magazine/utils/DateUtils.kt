/*
 * Turns epoch-millisecond timestamps and separate year, month, day, hour and minute values into
 * display strings, using the default locale. Every current-time method reads
 * System.currentTimeMillis, either directly or through getTimestamp. isExpired compares a stored
 * millisecond deadline with that clock.
 */
package com.zenbemex.avenida.magazine.utils

import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale

class DateUtils {
    companion object {
        private const val ZERO = "0"
        private const val SLASH = "/"
        private const val DOTS = ":"

        fun getDateFormatted(timestamp: Long): String {
            // A new SimpleDateFormat is built on each call, so no instance is shared between
            // threads, which that class does not support.
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            return format.format(Date(timestamp))
        }

        fun getDateTimeFormatted(timestamp: Long): String {
            // hh is the 12-hour clock and a adds the locale's AM/PM marker, unlike the 24-hour HH
            // used in the short format below.
            val format = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault())
            return format.format(Date(timestamp))
        }

        fun getCurrentDateFormatted(): String {
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            return format.format(Date(getTimestamp()))
        }

        fun getCurrentDateTimeFormatted(): String {
            val format = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault())
            return format.format(Date(getTimestamp()))
        }

        fun getCurrentDateTimeShortFormatted(): String {
            val format = SimpleDateFormat("ddMMyy HHmmss", Locale.getDefault())
            return format.format(Date(getTimestamp()))
        }

        fun getCurrentDayFormatted(): String {
            val format = SimpleDateFormat("dd", Locale.getDefault())
            return format.format(Date(getTimestamp()))
        }

        fun getCurrentMonthFormatted(): String {
            val format = SimpleDateFormat("MM", Locale.getDefault())
            return format.format(Date(getTimestamp()))
        }

        fun getCurrentYearFormatted(): String {
            val format = SimpleDateFormat("yyyy", Locale.getDefault())
            return format.format(Date(getTimestamp()))
        }

        fun getDateFormatted(selectedYear: Int, selectedMonth: Int, selectedDay: Int): String {
            val currentDay = selectedDay
            // The month argument is zero-based and is shifted by one. A single-digit day or month
            // gets a leading zero, so month 8 and day 3 give "03/09/" followed by the unpadded
            // year.
            val currentMonth = selectedMonth + 1
            val currentYear = selectedYear
            val day = if (currentDay < 10) ZERO + currentDay else currentDay.toString()
            val month = if (currentMonth < 10) ZERO + currentMonth else currentMonth.toString()
            val year = currentYear.toString()
            return day + SLASH + month + SLASH + year
        }

        fun getTimeFormatted(selectedHour: Int, selectedMinute: Int): String {
            // LocalTime.of throws DateTimeException for an hour outside 0–23 or a minute outside
            // 0–59. The layout of the SHORT style depends on the default locale.
            val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                    .withLocale(Locale.getDefault())
            val time = LocalTime.of(selectedHour, selectedMinute)
            return time.format(timeFormatter)
        }

        fun isExpired(expiration: Long): Boolean {
            // Both values are milliseconds despite the name seconds. Only a strictly negative
            // difference counts, so expiration 1000 at time 1500 gives -500 and true, while equal
            // values give false.
            val timestamp = getTimestamp()
            val seconds = expiration - timestamp
            LogUtils.print("timestamp: $timestamp - expiration: $expiration = seconds: $seconds")
            return seconds < 0
        }

        fun getTimestamp(): Long {
            return System.currentTimeMillis()
        }

        fun getCreated(): Long {
            return System.currentTimeMillis()
        }

        fun getUpdated(): Long {
            return System.currentTimeMillis()
        }
    }
}
