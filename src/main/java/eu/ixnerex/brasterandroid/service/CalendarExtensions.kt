/*
 * Each helper changes the receiver in place, in the calendar's own time zone, and returns nothing.
 * setStartOfYear sets January 1 and then clears the 24-hour time fields, giving midnight at the
 * start of that year.
 */
package eu.ixnerex.brasterandroid.service

import java.util.Calendar

fun Calendar.changeYear(year: Int) {
    set(Calendar.YEAR, year)
}

fun Calendar.clearTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

// Takes the other calendar's year, month and day; the time of day stays.
fun Calendar.copyDateFrom(other: Calendar) {
    set(other.get(Calendar.YEAR), other.get(Calendar.MONTH), other.get(Calendar.DAY_OF_MONTH))
}

fun Calendar.setStartOfYear(year: Int) {
    set(year, Calendar.JANUARY, 1)
    clearTime()
}

fun Calendar.setTime(hour: Int, minute: Int, second: Int, millisecond: Int) {
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, second)
    set(Calendar.MILLISECOND, millisecond)
}
