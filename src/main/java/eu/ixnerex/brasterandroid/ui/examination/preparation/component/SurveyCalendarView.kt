/*
 * Shows a date question with a calendar that has no days after today, and reports the day picked.
 * setupQuestion stores the question, builds the decorator that marks the chosen day with a bold
 * typeface and a purple circle, and loads any day already saved on the question. inflateCalendar
 * then inflates the stubbed MaterialCalendarView, fades it in, and sends each tapped date to the
 * same selectedDay field and decorator. setupQuestion must run before inflateCalendar, because
 * initCalendar adds the lateinit chosenDateDecorator. Tapping next turns off the button's clicks
 * and passes the question and the chosen day, as a Calendar, to selectedDayListener.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.format.DayFormatter
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.r.view.ViewTreeWalker
import eu.ixnerex.brasterandroid.r.view.fadeIn
import eu.ixnerex.brasterandroid.r.view.hide
import eu.ixnerex.brasterandroid.ui.animation.getColor
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CalendarQuestion
import eu.ixnerex.brasterandroid.ui.fonts.FontCache
import org.threeten.bp.LocalDate
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SurveyCalendarView(context: Context) : FrameLayout(context), QuestionButtons {

    private val yearFormat = SimpleDateFormat("yyyy", Locale.US)
    /**
     * "LLLL" gives the standalone full month name in the device locale, while the year uses US
     * digits; the title formatter joins them as month name, a space and a four-digit year.
     */
    private val monthFormat = SimpleDateFormat("LLLL", Locale.getDefault())

    private val titleVIew by lazy { findViewById<View>(R.id.question_text) as TextView }
    private val nextButton by lazy { findViewById<View>(R.id.survey_calendar_next_button) as View }
    private val calendarViewStub by lazy { findViewById<View>(R.id.calendar_view_stub) as ViewStub }
    private var question: CalendarQuestion? = null
    private lateinit var calendarView: MaterialCalendarView
    /**
     * Null until a date is tapped or the question already holds one; it decides whether next is
     * enabled.
     */
    private var selectedDay: CalendarDay? = null
    private lateinit var chosenDateDecorator: CalendarDayDecorator
    /**
     * Does nothing until set; gets the question and the chosen day from toCalendar.
     */
    var selectedDayListener: (CalendarQuestion, Calendar) -> Unit = { _, _ -> }

    init {
        inflate(context, R.layout.screen_survey_calendar, this)
        // The instance is created but not kept
        DateFormatSymbols(Locale.getDefault())
    }

    override fun setButtonsClickable(state: Boolean) {
        nextButton.isClickable = state
    }

    fun setupQuestion(question: CalendarQuestion) {
        this.question = question
        titleVIew.setText(question.month)
        val typeFace = FontCache.INSTANCE.getBoldTypeface(context.assets)
        val backgroundColor = getColor(R.color.global_ixnerex_purple)
        val backgroundDrawable = CircleDrawable(backgroundColor)
        chosenDateDecorator = CalendarDayDecorator(typeFace, null, backgroundDrawable)
        // Calendar months start at zero, so toLocalDate adds one before CalendarDay is built.
        question.calendar?.let { calendar ->
            val calendarDay = CalendarDay.from(calendar.toLocalDate())
            selectedDay = calendarDay
            chosenDateDecorator.setSelectedDay(calendarDay)
        }
        updateNextButtonState()
        // Clicks are turned off before dispatching so a second tap cannot send the day twice; only
        // setButtonsClickable(true) turns them back on.
        nextButton.setOnClickListener {
            setButtonsClickable(false)
            dispatchSelectedDay()
        }
    }

    fun inflateCalendar() {
        // A ViewStub can be inflated only once, so this method must not run a second time.
        calendarView = calendarViewStub.inflate() as MaterialCalendarView

        // Hidden first so that fadeIn starts from an invisible view.
        calendarView.hide()
        calendarView.fadeIn().subscribe()
        initCalendar()
        calendarView.setOnDateChangedListener { widget, date, _ ->
            selectedDay = date
            chosenDateDecorator.setSelectedDay(date)
            updateNextButtonState()
            // Redraws the decorators so the circle moves to the newly tapped day.
            widget.invalidateDecorators()
        }
        // The calendar can rebuild its text views on layout, so the light typeface is applied
        // again to every TextView in its tree after each layout change.
        calendarView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            ViewTreeWalker {
                if (it is TextView) it.typeface = FontCache.INSTANCE.getLightTypeface(context.assets)
            }.walk(calendarView)
        }
    }

    private fun initCalendar() {
        val day = CalendarDay.today()
        val now = day
        val stateBuilder = calendarView.state().edit()
        // Days after today cannot be picked.
        stateBuilder.setMaximumDate(day)
        stateBuilder.commit()
        calendarView.currentDate = day
        // Shows today in bold with no background; the chosen-day decorator is added after it.
        calendarView.addDecorator(CalendarDayDecorator(FontCache.INSTANCE.getBoldTypeface(calendarView.context.assets), now, null))
        calendarView.addDecorator(chosenDateDecorator)
        calendarView.setDayFormatter(DayNumberFormatter)
        calendarView.setLeftArrow(R.drawable.calendar_arrow_left)
        calendarView.setRightArrow(R.drawable.calendar_arrow_right)
        // Selects the saved day in the widget; null selects nothing.
        calendarView.selectedDate = selectedDay
        calendarView.setTitleFormatter { calendarDay ->
            val time = calendarDay.toCalendar().time
            String.format("${monthFormat.format(time)} ${yearFormat.format(time)}")
        }
    }

    private fun updateNextButtonState() {
        nextButton.isEnabled = selectedDay != null
    }

    private fun dispatchSelectedDay() {
        val selectedDay = selectedDay
        val question = question
        // Nothing is sent if no day is chosen or setupQuestion has not run.
        if (selectedDay == null || question == null) return
        val end = selectedDay.toCalendar()
        selectedDayListener(question, end)
    }

    /**
     * Takes the CalendarDay month as starting at one: month 3 becomes Calendar.MONTH 2. Hour
     * fields are set to zero, but minutes, seconds and milliseconds keep the current time from
     * getInstance.
     */
    private fun CalendarDay.toCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DATE, day)
            set(Calendar.HOUR, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.AM_PM, 0)
        }
    }

    private fun Calendar.toLocalDate(): LocalDate {
        return LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DATE))
    }

    /**
     * Prints only the day number, always with US digits.
     */
    private object DayNumberFormatter : DayFormatter {
        override fun format(day: CalendarDay): String {
            return String.format(Locale.US, "%d", day.day)
        }
    }
}
