/*
 * Wraps the server's response text in an InvalidAccessTokenException; DeviceServiceWrapper applies
 * it when putDevice fails with a 401.
 */
package eu.ixnerex.brasterandroid.model;

internal object RegisterAuthErrorMapper : (String) -> InvalidAccessTokenException {
    override fun invoke(serverResponse: String): InvalidAccessTokenException {
        return InvalidAccessTokenException(serverResponse)
    }
}
