/*
 * Wraps a MobileApi so each call goes to the wrapped service and HTTP failures come back as typed
 * exceptions. Every method sends its errors to handleNetworkError along with the errorParser, a
 * status code and a mapper that turns the server's response text into an exception. Calls that can
 * fail with a bad request stack two handlers, 401 first and then 400. Because onErrorResumeNext
 * also catches errors from the Observable that the earlier handler returns, the 400 handler
 * receives whatever the 401 handler emits. getDevices and getExaminationTokens handle only 401.
 */
package eu.ixnerex.brasterandroid.model;

import java.util.ArrayList

import okhttp3.ResponseBody

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser
import eu.ixnerex.core.ErrorCode
import eu.ixnerex.core.ErrorCodeException
import eu.ixnerex.brasterandroid.model.NetworkErrorHandlerKt.handleNetworkError

/**
 * Implements MobileApi itself, so it can be used anywhere the plain service is expected.
 */
internal class DeviceServiceWrapper(
    private val service: MobileApi,
    private val errorParser: HttpErrorParser
) : MobileApi {
    override fun getDevices(): io.reactivex.Observable<List<RegisteredDevice>> {
        return service.getDevices()
            .onErrorResumeNext { error: Throwable ->
                handleNetworkError(
                    error, errorParser,
                    401, DeviceListAuthErrorMapper
                )
            }
    }

    /**
     * Here toDeviceError decodes a 400 into one of the known device errors, or otherwise into a
     * generic bad-request exception.
     */
    override fun putDevice(device: DeviceForRegister): io.reactivex.Observable<ResponseBody> {
        return service.putDevice(device)
            .onErrorResumeNext { error: Throwable ->
                handleNetworkError(
                    error, errorParser, 401,
                    RegisterAuthErrorMapper
                )
            }
            .onErrorResumeNext { error: Throwable ->
                handleNetworkError(
                    error, errorParser, 400,
                    { toDeviceError(it) })
            }
    }

    /**
     * Shares toDeviceError with putDevice, so a 400 from deletion can also yield
     * RegisterDeviceBadRequestException.
     */
    override fun deleteDevices(devices: List<DeviceForUnregister>): io.reactivex.Observable<ResponseBody> {
        return service.deleteDevices(devices)
            .onErrorResumeNext { error: Throwable ->
                handleNetworkError(
                    error, errorParser, 401,
                    UnregisterAuthErrorMapper
                )
            }
            .onErrorResumeNext { error: Throwable ->
                handleNetworkError(
                    error, errorParser, 400,
                    { toDeviceError(it) })
            }
    }

    override fun getExaminationTokens(): io.reactivex.Observable<ArrayList<DeviceTokens>> {
        return service.getExaminationTokens()
            .onErrorResumeNext { error: Throwable ->
                handleNetworkError(
                    error, errorParser,
                    401, TokensAuthErrorMapper
                )
            }
    }

    /**
     * Here a 400 becomes WrongTokenIndexException through UpdateActiveBadRequestErrorMapper
     * instead of the device error mapping.
     */
    override fun putExaminationToken(deviceActiveToken: DeviceActiveToken): io.reactivex.Observable<ResponseBody> {
        return service.putExaminationToken(deviceActiveToken)
            .onErrorResumeNext { error: Throwable ->
                handleNetworkError(
                    error, errorParser, 401,
                    UpdateActiveAuthErrorMapper
                )
            }
            .onErrorResumeNext { error: Throwable ->
                handleNetworkError(
                    error, errorParser, 400,
                    UpdateActiveBadRequestErrorMapper
                )
            }
    }

    /**
     * Compares the message with ErrorCode constant names exactly and case-sensitively, and passes
     * the message to the chosen exception's constructor. For example, "NO_SUCH_DEVICE" gives
     * NoSuchDeviceException, while "no_such_device" or any other text falls through to
     * RegisterDeviceBadRequestException.
     */
    private fun toDeviceError(message: String): ErrorCodeException {
        return when (message) {
            ErrorCode.ALREADY_HAS_DEVICE.name -> AlreadyHasDeviceException(message)
            ErrorCode.NO_SUCH_DEVICE.name -> NoSuchDeviceException(message)
            ErrorCode.NO_SUCH_DEVICE_USER.name -> NoSuchDeviceUserException(message)
            else -> RegisterDeviceBadRequestException(message)
        }
    }
}
