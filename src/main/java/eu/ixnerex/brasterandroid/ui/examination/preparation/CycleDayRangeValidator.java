/*
 * Checks whether the whole days elapsed since a given first cycle day fall inside an inclusive
 * range built from the retention settings. The check runs lazily on subscription, and the current
 * time comes from the injected Clock.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import eu.ixnerex.brasterandroid.AppConfig;
import eu.ixnerex.core.Clock;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

final class CycleDayRangeValidator implements FirstCycleDayValidator {
    private final Clock clock;

    @Override
    public Single<Boolean> validate(Calendar firstCycleDay) {
        Single<Boolean> fromCallable = Single.fromCallable(new Callable() {
            @Override
            public Object call() {
                return isWithinRange();
            }

            // Days elapsed since the first cycle day must fall within the configured range
            public final boolean isWithinRange() {
                boolean returnThis;
                // The clock is read when the Single is subscribed, not when validate() is called;
                // a first cycle day in the future makes this value negative.
                long millisCycleDayStart = clock.currentTimeMillis() - firstCycleDay.getTimeInMillis();
                // The conversion truncates toward zero, so 2.9 days becomes 2 and -0.5 days
                // becomes 0.
                long todayCycleDay = TimeUnit.DAYS.convert(millisCycleDayStart, TimeUnit.MILLISECONDS);

                // Both bounds shift down by one before they are compared with elapsed days:
                // settings 5 and 10 give the range 4..9, so 6 elapsed days passes and 10 fails.
                int firstCycleDay = AppConfig.retentionSettings.cycleDay.intValue() - 1;
                int firstPeriodDay = AppConfig.retentionSettings.periodStart.intValue() - 1;

                IntRange maxDaysRange = new IntRange(firstCycleDay, firstPeriodDay);

                returnThis = (RangesKt.intRangeContains((kotlin.ranges.ClosedRange<Integer>) maxDaysRange, todayCycleDay));

                return returnThis;
            }
        });

        return fromCallable;
    }

    public CycleDayRangeValidator(Clock clock) {
        this.clock = clock;
    }

    public static final Clock clockOf(CycleDayRangeValidator $this) {
        return $this.clock;
    }
}
