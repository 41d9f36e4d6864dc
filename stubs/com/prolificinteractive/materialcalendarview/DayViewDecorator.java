// Replacement for MaterialCalendarView's DayViewDecorator: decides which days a decoration applies to.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
