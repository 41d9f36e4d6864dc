/*
 * Unchecked exception that RefreshTokenInterceptor throws once a token refresh fails.
 */
package eu.ixnerex.brasterandroid.network.interceptor;

public final class TokenRefreshException extends IllegalStateException {
}
