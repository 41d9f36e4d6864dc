package eu.ixnerex.brasterandroid.model;

import java.util.ArrayList

import okhttp3.ResponseBody

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser
import eu.ixnerex.core.ErrorCode
import eu.ixnerex.core.ErrorCodeException

/**
 * Wraps MobileApi and turns HTTP errors into typed ErrorCodeException subclasses, so callers can
 * branch on the failure kind instead of on status codes.
 */
internal class DeviceServiceWrapper(
    private val service: MobileApi,
    private val errorParser: HttpErrorParser
) : MobileApi {
    /**
     * Only a 401 is mapped here; any other error passes through unchanged.
     */
    override fun getDevices(): h.b.q<List<RegisteredDevice>> {
        return service.getDevices()
            .onErrorResumeNext { error ->
                handleNetworkError(
                    error, errorParser,
                    requiredErrorCode = 401, errorMapper = DeviceListAuthErrorMapper
                )
            }
    }

    /**
     * Two handlers are chained: the first turns a 401 into an auth error, and the second turns a
     * 400 into a device-specific error. An error the first has already mapped reaches the second
     * only as its mapped form.
     */
    override fun putDevice(device: DeviceForRegister): h.b.q<ResponseBody> {
        return service.putDevice(device)
            .onErrorResumeNext { error ->
                handleNetworkError(
                    error, errorParser, requiredErrorCode = 401,
                    errorMapper = RegisterAuthErrorMapper
                )
            }
            .onErrorResumeNext { error ->
                handleNetworkError(
                    error, errorParser, requiredErrorCode = 400,
                    errorMapper = { toDeviceError(it) })
            }
    }

    /**
     * Uses the same 401 and then 400 chain as putDevice, so bad-request bodies are sorted by
     * toDeviceError.
     */
    override fun deleteDevices(devices: List<DeviceForUnregister>): h.b.q<ResponseBody> {
        return service.deleteDevices(devices)
            .onErrorResumeNext { error ->
                handleNetworkError(
                    error, errorParser, requiredErrorCode = 401, errorMapper =
                    UnregisterAuthErrorMapper
                )
            }
            .onErrorResumeNext { error ->
                handleNetworkError(
                    error, errorParser, requiredErrorCode = 400,
                    errorMapper = { toDeviceError(it) })
            }
    }

    override fun getExaminationTokens(): h.b.q<ArrayList<DeviceTokens>> {
        return service.getExaminationTokens()
            .onErrorResumeNext { error ->
                handleNetworkError(
                    error, errorParser,
                    requiredErrorCode = 401, errorMapper = TokensAuthErrorMapper
                )
            }
    }

    /**
     * A 400 here always means WrongTokenIndexException and is never checked through toDeviceError.
     */
    override fun putExaminationToken(deviceActiveToken: DeviceActiveToken): h.b.q<ResponseBody> {
        return service.putExaminationToken(deviceActiveToken)
            .onErrorResumeNext { error ->
                handleNetworkError(
                    error, errorParser, requiredErrorCode = 401,
                    errorMapper = UpdateActiveAuthErrorMapper
                )
            }
            .onErrorResumeNext { error ->
                handleNetworkError(
                    error, errorParser, requiredErrorCode = 400,
                    errorMapper = UpdateActiveBadRequestErrorMapper
                )
            }
    }

    /**
     * Matches the server message exactly against ErrorCode names; any unmatched text, including an
     * empty one, becomes RegisterDeviceBadRequestException.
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
