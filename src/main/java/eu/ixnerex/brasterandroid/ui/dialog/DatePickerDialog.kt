/*
 * The picker's range and start date are loaded by setupDatePicker, which also connects the
 * definition's selection to the picker, and the confirm action reads the picked date through that
 * connection. Buttons become clickable once the fade-in ends, and the fade-out removes the view
 * and signals that the dialog was dismissed.
 */
package eu.ixnerex.brasterandroid.ui.dialog

import android.content.Context
import android.view.View
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.r.view.fadeIn
import eu.ixnerex.brasterandroid.r.view.fadeOut
import eu.ixnerex.brasterandroid.service.DateUtils
import eu.ixnerex.brasterandroid.ui.DatePicker
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar

/** Dialog with a year, month and day picker; its confirm button hands on the picked date. */
class DatePickerDialog(context: Context, definition: DatePickerDefinition) : DialogView(context, definition) {

    private val datePicker: DatePicker = findViewById(R.id.date_picker)

    /**
     * Always true, whatever the definition holds.
     */
    override fun isDismissOnTouchOutside(): Boolean = true

    /**
     * Empty: no title or message text is set here.
     */
    override fun setupContent(titleRes: Int?, message: String?) {}

    fun setupDatePicker(definition: DatePickerDefinition) {
        // The range is set before the date, so the start date is applied within the new bounds.
        datePicker.setDateRange(definition.minDate, definition.maxDate)
        val start = Calendar.getInstance()
        val value = definition.value
        if (value != null) {
            // The stored value is parsed in UTC, and its year, month and day are then copied into
            // a local calendar. Reading the fields locally would shift the day: midnight UTC, read
            // in a zone five hours behind, is 19:00 on the previous day.
            val parsed = Calendar.getInstance(DateUtils.utcTimeZone)
            parsed.time = DateUtils.parseDate(value, DateUtils.utcTimeZone)
            start.set(parsed.get(Calendar.YEAR), parsed.get(Calendar.MONTH), parsed.get(Calendar.DAY_OF_MONTH))
        } else {
            // Only the year is replaced, so with no value the picker starts on today's month and
            // day in defaultYear.
            start.set(Calendar.YEAR, definition.defaultYear)
        }
        datePicker.setDate(start)
        // read hands out a clone, so whoever receives it can change the Calendar without moving
        // the picker.
        definition.selection.read = { datePicker.currentDate.clone() as Calendar }
    }

    override fun animateIn() {
        // The buttons are made clickable only when the fade-in completes.
        fadeIn().doOnComplete { setButtonsClickable(true) }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    override fun animateOut() {
        // The view is removed before dialogDismissedSubject receives completion, so subscribers
        // see the dialog already gone.
        fadeOut().doOnComplete { removeFromParent() }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(dialogDismissedSubject)
    }

    override fun inflateLayout() {
        View.inflate(context, R.layout.dialog_ixnerex_date_picker, this)
    }
}
