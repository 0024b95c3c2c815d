package app.home.refetch

import app.error.DeviceError
import app.model.Device
import app.model.Result
import app.repository.DeviceInfoProvider
import app.repository.DeviceRepository
import app.repository.FcmRepository

class DeviceUsecaseImpl(
    private val deviceInformationRepository: DeviceInfoProvider,
    private val fcmRepository: FcmRepository,
    private val deviceRepository: DeviceRepository,
) {
    /**
     * Register user's device
     *
     * @return [DeviceError.InternalError] when the push token can't be fetched
     */
    suspend fun setDevice(): Result<Unit, DeviceError> {
        // A push token failure never reaches register; only the token failure is reported, and any
        // failure from register is returned unchanged.
        return run {
            val deviceInfo = this.deviceInformationRepository.getDeviceInfo()
            when (val fcmTokenResult = this.fcmRepository.getPushToken()) {
                is Result.Success -> {
                    val device = Device(
                        deviceInfo,
                        pushToken = fcmTokenResult.value,
                    )

                    this.deviceRepository.register(device)
                }

                is Result.Failure -> {
                    // The failure from getPushToken is not kept; callers always see InternalError
                    // with no message.
                    Result.Failure(DeviceError.InternalError())
                }
            }
        }
    }
}
