/*
 * Error-code exception tagged PATIENT_UNSUPPORTED_ACTION that carries the server's description
 * text.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode
import eu.ixnerex.core.ErrorCodeException

internal class PatientUnsupportedActionException(errorDescription: String) :
    ErrorCodeException(ErrorCode.PATIENT_UNSUPPORTED_ACTION, errorDescription)
