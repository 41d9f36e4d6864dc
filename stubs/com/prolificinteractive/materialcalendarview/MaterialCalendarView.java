// Replacement for MaterialCalendarView (the served 1.4.3 is built on the old support library and has
// another API): a month view with a title, previous/next arrows and one cell per day. A tap selects
// a day (days after the maximum date are disabled); decorators give cells spans and a background.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView leftArrow;
    private final TextView rightArrow;
    private final TextView title;
    private final LinearLayout grid;
    private CalendarDay currentDate = CalendarDay.today();
    private CalendarDay selectedDate;
    private CalendarDay maximumDate;
    private CalendarDay minimumDate;
    private DayFormatter dayFormatter = day -> String.valueOf(day.getDay());
    /**
     * Gives the upper-case month constant name and the year here, unlike the library's default of
     * a localized month name.
     */
    private TitleFormatter titleFormatter = day -> day.getDate().getMonth() + " " + day.getYear();
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        // the arrows: their image beside a word
        leftArrow = new TextView(context);
        leftArrow.setText("Previous");
        rightArrow = new TextView(context);
        rightArrow.setText("Next");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(leftArrow);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(rightArrow);
        addView(header);
        // The grid has no row of weekday names here, unlike the library, which shows one above the
        // days.
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        // The arrows here always move one month, while the library disables them at the months of
        // the minimum and maximum dates.
        leftArrow.setOnClickListener(v -> setCurrentDate(CalendarDay.from(currentDate.getDate().minusMonths(1))));
        rightArrow.setOnClickListener(v -> setCurrentDate(CalendarDay.from(currentDate.getDate().plusMonths(1))));
        render();
    }

    public State state() {
        return new State();
    }

    public CalendarDay getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(CalendarDay day) {
        currentDate = day;
        render();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        render();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void invalidateDecorators() {
        render();
    }

    public void setDayFormatter(DayFormatter formatter) {
        dayFormatter = formatter;
        render();
    }

    public void setTitleFormatter(TitleFormatter formatter) {
        titleFormatter = formatter;
        render();
    }

    public void setLeftArrow(int resId) {
        leftArrow.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightArrow(int resId) {
        rightArrow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Taps the cell of the given day, as a user would. */
    public boolean selectDay(CalendarDay day) {
        if (!isEnabled(day)) {
            return false;
        }
        selectedDate = day;
        render();
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
        return true;
    }

    private boolean isEnabled(CalendarDay day) {
        return (maximumDate == null || !day.isAfter(maximumDate))
                && (minimumDate == null || !minimumDate.isAfter(day));
    }

    private void render() {
        title.setText(titleFormatter.format(currentDate));
        grid.removeAllViews();
        LocalDate first = currentDate.getDate().withDayOfMonth(1);
        // Weeks always start on Monday here: a month whose first day is a Wednesday has value 3,
        // so two blank cells lead it; the library starts weeks on the locale's first day.
        int offset = first.getDayOfWeek().getValue() - 1;
        int days = first.lengthOfMonth();
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            if (cell >= offset) {
                final CalendarDay day = CalendarDay.from(first.plusDays(cell - offset));
                DayViewFacade facade = new DayViewFacade();
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(day)) {
                        decorator.decorate(facade);
                    }
                }
                SpannableString text = new SpannableString(dayFormatter.format(day));
                for (Object span : facade.spans) {
                    text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                view.setText(text);
                view.setBackground(facade.background);
                view.setEnabled(isEnabled(day));
                view.setSelected(day.equals(selectedDate));
                view.setOnClickListener(v -> selectDay(day));
            }
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay min = minimumDate;
        private CalendarDay max = maximumDate;

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public void commit() {
            minimumDate = min;
            maximumDate = max;
            render();
        }
    }
}
