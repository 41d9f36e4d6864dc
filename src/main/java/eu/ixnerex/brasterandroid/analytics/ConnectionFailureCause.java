/*
 * Reasons a login attempt can fail; logLoginFailure sends the constant's name to Answers.
 */
package eu.ixnerex.brasterandroid.analytics;

public enum ConnectionFailureCause {
    INTERNET,
    SYNCHRONIZATION_FAILURE,
    INVALID_CREDENTIALS,
    SSL_FAILURE,
    APP_VERSION_NOT_SUPPORTED,
    NOT_PERMITTED,
    NOT_AGREED;
}
