/*
 * Value type pairing a first-cycle-day CalendarQuestion with the chosen Calendar date. It has
 * value-based equals, hashCode and toString, and a Companion that wraps a new event in a Single.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import io.reactivex.Single;

import java.util.Calendar;

import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CalendarQuestion;
import kotlin.jvm.internal.Intrinsics;

final class FirstCycleDayChangedEvent {

    /**
     * There is a single shared Companion, so callers write
     * FirstCycleDayChangedEvent.Companion.create(...).
     */
    public static final Companion Companion = new Companion();

    private final CalendarQuestion firstCycleDayQuestion;

    /**
     * Calendar is mutable. Changing it after the event is stored in a hash-based collection
     * changes equals and hashCode.
     */
    private final Calendar firstCycleDay;

    public final Calendar getFirstCycleDay() {
        return this.firstCycleDay;
    }

    public final CalendarQuestion getFirstCycleDayQuestion() {
        return this.firstCycleDayQuestion;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof FirstCycleDayChangedEvent)) {
            return false;
        }

        FirstCycleDayChangedEvent other = (FirstCycleDayChangedEvent) object;
        // The comparison is null-safe: two events with null questions and equal dates are equal.
        if (!Intrinsics.areEqual(this.firstCycleDayQuestion, other.firstCycleDayQuestion) || !Intrinsics.areEqual(this.firstCycleDay, other.firstCycleDay)) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = this.firstCycleDayQuestion != null ? this.firstCycleDayQuestion.hashCode() : 0;
        // Nulls count as 0, so with a null question the result is just the date's hash.
        return (result * 31) + (this.firstCycleDay != null ? this.firstCycleDay.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FirstCycleDayChangedEvent(firstCycleDayQuestion=" + this.firstCycleDayQuestion + ", firstCycleDay=" + this.firstCycleDay + ")";
    }

    public FirstCycleDayChangedEvent(CalendarQuestion firstCycleDayQuestion, Calendar firstCycleDay) {
        this.firstCycleDayQuestion = firstCycleDayQuestion;
        this.firstCycleDay = firstCycleDay;
    }

    public static final class Companion {

        public final Single<FirstCycleDayChangedEvent> create(CalendarQuestion firstCycleDayQuestion, Calendar firstCycleDay) {
            // The event is built when create is called, not on subscription, and every subscriber
            // receives that same instance.
            Single just = Single.just(new FirstCycleDayChangedEvent(firstCycleDayQuestion, firstCycleDay));

            return just;
        }

        private Companion() {
        }
    }

}
