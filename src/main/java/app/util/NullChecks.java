/*
 * Returns the given object unchanged, or throws NullPointerException with the caller's message
 * when it is null.
 */
package app.util;

/**
 * Convenience class for NULL checks.
 */
public final class NullChecks {

    public static <T> T requireNonNull(final T object, final String message) {
        if (object == null) throw new NullPointerException(message);

        return object;
    }
}
