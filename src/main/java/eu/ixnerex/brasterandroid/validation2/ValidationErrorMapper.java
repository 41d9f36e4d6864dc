/*
 * Translates a validator failure into a ValidationError by testing the Throwable's class in a
 * fixed instanceof chain. Each of the seven exception types maps to exactly one constant, with
 * NoActiveServiceException becoming NOT_ENOUGH_CREDITS.
 */
package eu.ixnerex.brasterandroid.validation2;

public final class ValidationErrorMapper {

    public final ValidationError toValidationError(Throwable error) {
        if (error instanceof NotEnoughMemoryException) {
            return ValidationError.NOT_ENOUGH_MEMORY;
        } else if (error instanceof BatteryLowException) {
            return ValidationError.NOT_ENOUGH_BATTERY;
        } else if (error instanceof NoActiveServiceException) {
            return ValidationError.NOT_ENOUGH_CREDITS;
        } else if (error instanceof BreastSizeMissingException) {
            return ValidationError.BREAST_SIZE_MISSING;
        } else if (error instanceof UnsentExaminationsException) {
            return ValidationError.UNSENT_EXAMINATION;
        } else if (error instanceof IxnerexNotSelectedException) {
            return ValidationError.NOT_SELECTED_IXNEREX;
        } else if (error instanceof MatricesExpiredException) {
            return ValidationError.EXPIRED_MATRICES;
        } else {
            // Any other Throwable, null included, is wrapped in IllegalArgumentException instead
            // of being mapped.
            throw new IllegalArgumentException(error);
        }
    }
}
