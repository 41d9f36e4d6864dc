/*
 * Error-code exception tagged REGISTER_DEVICE_BAD_REQUEST. DeviceServiceWrapper.toDeviceError
 * returns it for any 400 message that is not a known device error code.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode
import eu.ixnerex.core.ErrorCodeException

internal class RegisterDeviceBadRequestException(errorDescription: String) :
    ErrorCodeException(ErrorCode.REGISTER_DEVICE_BAD_REQUEST, errorDescription)
