/*
 * Holds one static helper for choosing the measurement validator through ValidatorModule. The
 * class does not implement Factory, so it is used through a direct static call rather than as a
 * provider object.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.validation2.SelectedIxnerexValidator;
import eu.ixnerex.brasterandroid.validation2.Validator;

public final class MeasurementValidatorFactory {
    public MeasurementValidatorFactory() {
    }

    /**
     * Returns the measurement override, or else the SelectedIxnerexValidator; a null result throws
     * NullPointerException.
     */
    public static Validator provideMeasurementValidator(ValidatorModule validationModule, SelectedIxnerexValidator validator) {
        Validator measurementValidator = validationModule.measurementValidatorOrDefault(validator);
        Preconditions.checkNotNull(measurementValidator, "Cannot return null from a non-@Nullable @Provides method");
        return measurementValidator;
    }

}
