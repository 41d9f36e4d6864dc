/*
 * Wraps the server's response text in a WrongTokenIndexException; DeviceServiceWrapper applies it
 * when putExaminationToken fails with a 400.
 */
package eu.ixnerex.brasterandroid.model;

internal object UpdateActiveBadRequestErrorMapper : (String) -> WrongTokenIndexException {
    override fun invoke(serverResponse: String): WrongTokenIndexException {
        return WrongTokenIndexException(serverResponse)
    }
}
