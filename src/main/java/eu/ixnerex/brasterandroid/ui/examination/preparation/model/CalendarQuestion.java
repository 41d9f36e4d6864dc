/*
 * A calendar-step question with an optional explanation and a Calendar field exposed through a
 * getter; it starts enabled.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

import java.util.Calendar;

/**
 * User selects a calendar day (date).
 */
public class CalendarQuestion extends Question {

    private Calendar calendar;

    public CalendarQuestion(int year, int month, int day, Explanation explanation) {
        super(year, month, day, explanation, PreparationStep.CALENDAR, true);
    }

    public CalendarQuestion() {
        // -1 fills each date part and the explanation is null.
        this(-1, -1, -1, null);
    }

    public final Calendar getCalendar() {
        return calendar;
    }
}
