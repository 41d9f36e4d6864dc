/*
 * Picks a first cycle day validator by product line: consumer lines get the range-checking
 * CycleDayRangeValidator, all others the always-true no-op one. selectValidator reads the product
 * line from the ingredients repository, maps it to a consumer flag, then maps that flag to one of
 * the two validators. Both validators are created on first selection and the same instances are
 * returned on later selections.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.core.Clock;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstCycleDayValidatorProvider {
    private final ExaminationIngredientsRepository ingredientsRepository;

    /**
     * Lazy with LazyThreadSafetyMode.NONE does no locking, so the first access must not race
     * across threads.
     */
    private final Lazy cycleDayValidator$delegate;

    private final Lazy noopValidator$delegate;

    public final Single<FirstCycleDayValidator> selectValidator() {
        // readProductLine runs as soon as selectValidator is called, because Single.just takes a
        // ready value. Only the mapping steps wait for subscription.
        Single firstCycleDayValidator = Single
                .just(ingredientsRepository.readProductLine())
                .map(ConsumerProfileMapper.INSTANCE)
                .map(new Function() {
                    @Override
                    public Object apply(Object t) {
                        return apply((Boolean) t);
                    }

                    // Consumers get the cycle day range check, all others accept any day
                    public final FirstCycleDayValidator apply(Boolean isConsumer) {
                        return isConsumer
                                ? FirstCycleDayValidatorProvider.cycleDayValidatorOf(FirstCycleDayValidatorProvider.this)
                                : FirstCycleDayValidatorProvider.noopValidatorOf(FirstCycleDayValidatorProvider.this);
                    }
                });

        return firstCycleDayValidator;
    }

    private final FirstCycleDayValidator getNoopValidator() {
        return (FirstCycleDayValidator) noopValidator$delegate.getValue();
    }

    private final FirstCycleDayValidator getCycleDayValidator() {
        return (FirstCycleDayValidator) cycleDayValidator$delegate.getValue();
    }

    public FirstCycleDayValidatorProvider(ExaminationIngredientsRepository ingredientsRepository, Clock clock) {
        this.ingredientsRepository = ingredientsRepository;

        // The clock is captured now, but CycleDayRangeValidator is not built until the consumer
        // branch is first taken.
        this.cycleDayValidator$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CycleDayValidatorFactory(clock));
        this.noopValidator$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, NoopValidatorFactory.INSTANCE);
    }

    /**
     * Static accessor used by the mapper in selectValidator; each call goes through the lazy
     * delegate.
     */
    public static final FirstCycleDayValidator noopValidatorOf(FirstCycleDayValidatorProvider $this) {
        return $this.getNoopValidator();
    }

    public static final FirstCycleDayValidator cycleDayValidatorOf(FirstCycleDayValidatorProvider $this) {
        return $this.getCycleDayValidator();
    }

    /**
     * Stateless singleton, reused for every selection, that maps a ProductLine to its isConsumer
     * flag.
     */
    static final class ConsumerProfileMapper<T, R> implements Function<T, R> {
        public static final ConsumerProfileMapper INSTANCE = new ConsumerProfileMapper<>();

        @Override
        public Object apply(Object t) {
            return isConsumer((ProductLine) t);
        }

        public final boolean isConsumer(ProductLine profile) {
            return profile.isConsumer();
        }
    }

    /**
     * Builds a new NoopFirstCycleDayValidator each time it is invoked, but the lazy delegate
     * invokes it only on first access.
     */
    static final class NoopValidatorFactory extends Lambda<NoopFirstCycleDayValidator> implements Function0<NoopFirstCycleDayValidator> {
        public static final NoopValidatorFactory INSTANCE = new NoopValidatorFactory();

        NoopValidatorFactory() {
            super(0);
        }

        @Override
        public final NoopFirstCycleDayValidator invoke() {
            return new NoopFirstCycleDayValidator();
        }
    }

    /**
     * Holds the clock until the lazy delegate invokes it, then builds a CycleDayRangeValidator
     * with that clock.
     */
    static final class CycleDayValidatorFactory extends Lambda<CycleDayRangeValidator> implements Function0<CycleDayRangeValidator> {
        final Clock $clock;

        @Override
        public final CycleDayRangeValidator invoke() {
            return new CycleDayRangeValidator($clock);
        }

        CycleDayValidatorFactory(Clock clock) {
            super(0);
            this.$clock = clock;
        }
    }
}
