/*
 * Wraps the server's response text in an InvalidAccessTokenException; DeviceServiceWrapper applies
 * it when getDevices fails with a 401.
 */
package eu.ixnerex.brasterandroid.model;

internal object DeviceListAuthErrorMapper : (String) -> InvalidAccessTokenException {
    override fun invoke(serverResponse: String): InvalidAccessTokenException {
        return InvalidAccessTokenException(serverResponse)
    }
}
