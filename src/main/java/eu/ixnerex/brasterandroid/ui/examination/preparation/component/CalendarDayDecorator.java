/*
 * Highlights a single selected day in a MaterialCalendarView. The calendar asks shouldDecorate
 * about each day and calls decorate on the facade of the days that match. A matching day gets a
 * span built from the given typeface and, when one was supplied, a background drawable. The
 * selected day can be changed through setSelectedDay, while the typeface, the drawable and the
 * lazily built span stay fixed for the decorator's life.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarDayDecorator implements DayViewDecorator {
    private final Typeface typeface;
    /**
     * A null value means no day matches, since equals against null is false.
     */
    private CalendarDay selectedDay;
    private final Drawable backgroundDrawable;
    private final Lazy typefaceSpan;

    public final void setSelectedDay(CalendarDay selectedDay) {
        this.selectedDay = selectedDay;
    }

    public CalendarDayDecorator(Typeface typeface, CalendarDay selectedDay, Drawable backgroundDrawable) {
        Intrinsics.checkParameterIsNotNull(typeface, "typeface");
        this.typeface = typeface;
        this.selectedDay = selectedDay;
        this.backgroundDrawable = backgroundDrawable;
        // Deferred so the span is created once, on the first decorate call, and reused for every
        // decorated day.
        this.typefaceSpan = LazyKt.lazy(new TypefaceSpanInitializer());
    }

    // Constructor used for default arguments: bit 2 clears selectedDay, bit 4 clears backgroundDrawable.
    public CalendarDayDecorator(Typeface typeface, CalendarDay selectedDay, Drawable backgroundDrawable, int mask,
            DefaultConstructorMarker marker) {
        this(typeface, (mask & 2) != 0 ? null : selectedDay, (mask & 4) != 0 ? null : backgroundDrawable);
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkParameterIsNotNull(day, "day");
        // equals is called on the argument rather than on selectedDay, so a null selection yields
        // false instead of throwing.
        return day.equals(this.selectedDay);
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.addSpan(this.getTypefaceSpan());
        Drawable backgroundDrawable = this.backgroundDrawable;
        // Without a drawable, only the typeface span is applied.
        if (backgroundDrawable != null) {
            view.setBackgroundDrawable(backgroundDrawable);
        }
    }

    public final TypefaceSpan getTypefaceSpan() {
        Lazy lazySpan = this.typefaceSpan;
        return (TypefaceSpan) lazySpan.getValue();
    }

    final class TypefaceSpanInitializer extends Lambda<TypefaceSpan> implements Function0<TypefaceSpan> {
        @Override
        public final TypefaceSpan invoke() {
            // Reads the typeface through the outer instance's getter.
            return new TypefaceSpan(CalendarDayDecorator.this.getTypeface());
        }

        TypefaceSpanInitializer() {
            super(0);
        }
    }
}
