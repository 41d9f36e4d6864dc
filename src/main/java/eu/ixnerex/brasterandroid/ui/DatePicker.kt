/*
 * Provides a three-wheel year/month/day picker that keeps one mutable Calendar, currentDate, in
 * step with the wheels and publishes it through a PublishSubject. Each wheel's change listener
 * rewrites currentDate, clamping the day to the new month's length, and then calls coerceToRange.
 * If the date falls outside minDate..maxDate, coerceToRange clamps it and scrolls the wheels back;
 * otherwise it emits, but only when all three wheels show exactly currentDate. setDate,
 * setYearRange and setDateRange change the date or bounds from outside and reposition the wheels
 * through showCurrentDate.
 */
package eu.ixnerex.brasterandroid.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import eu.ixnerex.brasterandroid.IxnerexApplication
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.service.changeYear
import eu.ixnerex.brasterandroid.service.clearTime
import eu.ixnerex.brasterandroid.service.copyDateFrom
import eu.ixnerex.brasterandroid.ui.animation.bindView
import eu.ixnerex.brasterandroid.ui.fonts.FontCache
import io.reactivex.subjects.PublishSubject
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Emits currentDate only after a change passes both the range check and the wheel-agreement
     * check, so subscribers never see an out-of-range date from this class.
     */
    private val dateSubject = PublishSubject.create<Calendar>()

    private val yearPicker by bindView<NumberPickerView>(R.id.year_picker)
    private val monthPicker by bindView<NumberPickerView>(R.id.month_picker)
    private val dayOfMonthPicker by bindView<NumberPickerView>(R.id.day_picker)

    /**
     * Bounds used by isWithinRange; their years also define the year wheel, whose index 0 is
     * minDate's year.
     */
    private val minDate: Calendar
    private val maxDate: Calendar
    var currentDate: Calendar

    init {
        IxnerexApplication.appComponent.inject(this)
        inflate(context, R.layout.date_picker_layout, this)

        // Starts from today's calendar; the default range spans 100 years on each side, giving 201
        // year entries with today's year at index 100.
        currentDate = createYearCalendar(null)
        val lowerYear = currentDate.get(Calendar.YEAR) - 100
        val upperYear = currentDate.get(Calendar.YEAR) + 100

        minDate = createYearCalendar(lowerYear)
        maxDate = createYearCalendar(upperYear)

        // Must run after minDate and maxDate are assigned, because the year labels and the year
        // wheel's maximum are computed from them.
        initPickers()

        yearPicker.setOnValueChangedListener { _, oldVal, newVal ->
            if (oldVal == newVal) return@setOnValueChangedListener
            // The day and month length are captured before the year changes, because February's
            // length can differ between years (for example, 29 becomes 28).
            var dayOfMonth = currentDate[Calendar.DAY_OF_MONTH]
            val daysInMonthBefore = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)

            val newYear: Int = yearPicker.displayedValues[newVal].toInt()
            // Setting the day to 1 first stops the lenient Calendar from rolling over: day 29 of
            // February set in a 28-day year would otherwise become the 1st of March.
            currentDate.set(newYear, currentDate[Calendar.MONTH], 1)

            val daysInMonthAfter = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (dayOfMonth > daysInMonthAfter) {
                dayOfMonth = daysInMonthAfter
            }
            currentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The day wheel is touched only when the month length actually changed, which can only
            // happen for February.
            if (daysInMonthBefore != daysInMonthAfter) {
                dayOfMonthPicker.maxValue = daysInMonthAfter
                dayOfMonthPicker.value = dayOfMonth
            }
            coerceToRange()
        }

        monthPicker.setOnValueChangedListener { _, oldVal, newVal ->
            if (oldVal == newVal) return@setOnValueChangedListener
            var dayOfMonth = currentDate[Calendar.DAY_OF_MONTH]
            // The month wheel's value is used directly as Calendar.MONTH, since its range comes
            // from Calendar's own 0-based minimum and maximum.
            currentDate.set(currentDate[Calendar.YEAR], newVal, 1)
            val daysInMonth = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (dayOfMonth > daysInMonth) {
                dayOfMonth = daysInMonth
            }
            currentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            dayOfMonthPicker.maxValue = daysInMonth
            dayOfMonthPicker.value = dayOfMonth
            coerceToRange()
        }

        dayOfMonthPicker.setOnValueChangedListener { _, oldVal, newVal ->
            if (oldVal == newVal) return@setOnValueChangedListener
            if (currentDate.get(Calendar.DAY_OF_MONTH) != newVal) {
                currentDate.set(Calendar.DAY_OF_MONTH, newVal)
                coerceToRange()
            }
        }

        // The year wheel holds an index, not a year: the current year minus the lower bound, which
        // is 100 here.
        yearPicker.value = currentDate[Calendar.YEAR] - lowerYear
        monthPicker.value = currentDate[Calendar.MONTH]
        dayOfMonthPicker.value = currentDate[Calendar.DAY_OF_MONTH]
    }

    private fun syncPickersToDate() {
        yearPicker.smoothScrollToValue(currentDate[Calendar.YEAR] - minDate[Calendar.YEAR], true)
        monthPicker.smoothScrollToValue(currentDate[Calendar.MONTH], true)
        dayOfMonthPicker.smoothScrollToValue(currentDate[Calendar.DAY_OF_MONTH], true)
    }

    /**
     * An out-of-range date has already been clamped by isWithinRange when this branch runs, so
     * scrolling the wheels only shows the clamped value and nothing is emitted.
     */
    private fun coerceToRange() {
        if (!isWithinRange(minDate, maxDate)) {
            syncPickersToDate()
        } else {
            notifyIfValid()
        }
    }

    private fun initPickers() {
        // Year
        var displayValuesInt = IntArray(maxDate[Calendar.YEAR] - minDate[Calendar.YEAR] + 1)
        for (i in displayValuesInt.indices) {
            displayValuesInt[i] = i + minDate[Calendar.YEAR]
        }
        var displayValues = displayValuesInt.map { it.toString() }.toTypedArray()
        yearPicker.displayedValues = displayValues
        yearPicker.minValue = 0
        yearPicker.maxValue = maxDate[Calendar.YEAR] - minDate[Calendar.YEAR]
        yearPicker.setWrapSelectorWheel(true)
        yearPicker.normalTypeface = FontCache.INSTANCE.getLightTypeface(yearPicker.context.assets)
        yearPicker.selectedTypeface = FontCache.INSTANCE.getSemiBoldTypeface(yearPicker.context.assets)

        // Month
        displayValuesInt = IntArray(12)
        for (i in displayValuesInt.indices) {
            displayValuesInt[i] = i
        }
        // Month labels are the default locale's short names, indexed 0 to 11 to match
        // Calendar.MONTH.
        displayValues = displayValuesInt.map { DateFormatSymbols(Locale.getDefault()).shortMonths[it] }.toTypedArray()
        monthPicker.displayedValues = displayValues
        monthPicker.minValue = currentDate.getActualMinimum(Calendar.MONTH)
        monthPicker.maxValue = currentDate.getActualMaximum(Calendar.MONTH)
        monthPicker.setWrapSelectorWheel(true)
        monthPicker.normalTypeface = FontCache.INSTANCE.getLightTypeface(monthPicker.context.assets)
        monthPicker.selectedTypeface = FontCache.INSTANCE.getSemiBoldTypeface(monthPicker.context.assets)

        // Day of month
        displayValuesInt = IntArray(31)
        for (i in displayValuesInt.indices) {
            displayValuesInt[i] = i + 1
        }
        displayValues = displayValuesInt.map { it.toString() }.toTypedArray()
        dayOfMonthPicker.displayedValues = displayValues
        dayOfMonthPicker.minValue = currentDate.getActualMinimum(Calendar.DAY_OF_MONTH)
        dayOfMonthPicker.maxValue = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayOfMonthPicker.setWrapSelectorWheel(true)
        dayOfMonthPicker.normalTypeface = FontCache.INSTANCE.getLightTypeface(dayOfMonthPicker.context.assets)
        dayOfMonthPicker.selectedTypeface = FontCache.INSTANCE.getSemiBoldTypeface(dayOfMonthPicker.context.assets)
    }

    private fun notifyIfValid() {
        if (matchesPickers()) {
            // Subscribers receive the currentDate instance itself, which later wheel changes keep
            // mutating.
            dateSubject.onNext(currentDate)
        }
    }

    /**
     * Positions the wheels and then runs coerceToRange, so a date inside the range is emitted when
     * the wheels match it.
     */
    fun setDate(date: Calendar): DatePicker {
        currentDate.copyDateFrom(date)
        showCurrentDate()
        coerceToRange()
        return this
    }

    fun setDate(date: Date): DatePicker {
        val calendar = Calendar.getInstance()
        calendar.time = date
        currentDate.copyDateFrom(calendar)
        showCurrentDate()
        coerceToRange()
        return this
    }

    /**
     * Only the year is changed on each bound. This method repositions the wheels but never calls
     * coerceToRange, so no value is emitted here.
     */
    fun setYearRange(minYear: Int, maxYear: Int) {
        minDate.changeYear(minYear)
        maxDate.changeYear(maxYear)
        yearPicker.minValue = 0
        yearPicker.maxValue = maxYear - minYear

        var displayValuesInt = IntArray(maxYear - minYear + 1)
        for (i in displayValuesInt.indices) {
            displayValuesInt[i] = i + minYear
        }
        yearPicker.displayedValues = displayValuesInt.map { it.toString() }.toTypedArray()
        showCurrentDate()
    }

    /**
     * The parameters shadow the fields, so the year labels are built from the caller's calendars.
     * As with setYearRange, nothing is emitted.
     */
    fun setDateRange(minDate: Calendar, maxDate: Calendar) {
        this.minDate.copyDateFrom(minDate)
        this.maxDate.copyDateFrom(maxDate)

        val minYear = minDate[Calendar.YEAR]
        val maxYear = maxDate[Calendar.YEAR]

        yearPicker.minValue = 0
        yearPicker.maxValue = maxYear - minYear

        var displayValuesInt = IntArray(maxYear - minYear + 1)
        for (i in displayValuesInt.indices) {
            displayValuesInt[i] = i + minYear
        }
        yearPicker.displayedValues = displayValuesInt.map { it.toString() }.toTypedArray()
        showCurrentDate()
    }

    /**
     * Returns the subject itself, so callers can both subscribe and push values.
     */
    fun getDateChanges() = dateSubject

    /**
     * Clamps the current date into the range and sets the wheels to it; the day wheel's maximum
     * is set first, so the day fits the month.
     */
    private fun showCurrentDate() {
        isWithinRange(minDate, maxDate)
        dayOfMonthPicker.maxValue = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        yearPicker.value = currentDate[Calendar.YEAR] - minDate[Calendar.YEAR]
        monthPicker.value = currentDate[Calendar.MONTH]
        dayOfMonthPicker.value = currentDate[Calendar.DAY_OF_MONTH]
    }

    private fun createYearCalendar(year: Int?): Calendar {
        val calendar = Calendar.getInstance()
        calendar.clearTime()
        if (year != null) {
            calendar.changeYear(year)
        }
        return calendar
    }

    // Clamps currentDate into [minimum, maximum]; returns false if it had to be moved.
    private fun isWithinRange(minimum: Calendar, maximum: Calendar): Boolean {
        if (timeDifference(minimum) < 0) {
            currentDate.copyDateFrom(minimum)
            return false
        } else if (timeDifference(maximum) > 0) {
            currentDate.copyDateFrom(maximum)
            return false
        } else {
            return true
        }
    }

    /**
     * Gives the difference in milliseconds; a negative result means currentDate lies before the
     * other calendar.
     */
    private fun timeDifference(other: Calendar) = currentDate.time.time - other.time.time

    /**
     * The year is read through the wheel's label, because the wheel's value is only an index into
     * the year list.
     */
    private fun matchesPickers() =
            currentDate[Calendar.YEAR] == yearPicker.displayedValues[yearPicker.value].toInt()
                && currentDate[Calendar.MONTH] == monthPicker.value
                && currentDate[Calendar.DAY_OF_MONTH] == dayOfMonthPicker.value
}
