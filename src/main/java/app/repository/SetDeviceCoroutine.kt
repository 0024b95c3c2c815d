/*
 * Sends a device to the API with the current user token. When the API rejects the token, it
 * refreshes the token and retries once. The token is read from the token repository's state flow
 * before each attempt, so a refresh must update that flow before the retry reads it. Other API
 * errors are passed through unchanged.
 */
package app.repository

import app.error.DeviceError
import app.model.Device
import app.model.Result

internal class SetDeviceCoroutine(
    private val repository: DeviceRepositoryImpl,
    private val device: Device
) {
    suspend operator fun invoke(): Result<Unit, DeviceError> {
        val token = repository.tokenRepository.getTokenState().value
        // With no token there is nothing to send, so it fails without calling the API.
        if (token == null) {
            return Result.Failure(
                error = DeviceError.AccessTokenError(
                    message = "UserToken is null.",
                ),
            )
        }

        when (val response = repository.api.setDevice(token = token, device = device)) {
            is Result.Success -> {
                return Result.Success(Unit)
            }

            is Result.Failure -> {
                when (val innerError = response.error) {
                    is DeviceError.AccessTokenError -> {
                        // Refresh the token and retry once; a failed refresh reports the original error
                        val result = repository.tokenRepository.refresh()
                        when (result) {
                            is Result.Success -> {
                                // A successful refresh is not enough on its own: the new token is
                                // read from state again, and a null there fails instead of
                                // retrying.
                                val refreshedToken = repository.tokenRepository.getTokenState().value
                                if (refreshedToken == null) {
                                    return Result.Failure(
                                        error = DeviceError.AccessTokenError(
                                            message = "UserToken is null after refresh.",
                                        ),
                                    )
                                }

                                when (val retryResponse = repository.api.setDevice(token = refreshedToken, device = device)) {
                                    is Result.Success -> {
                                        return Result.Success(Unit)
                                    }

                                    is Result.Failure -> {
                                        // The retry's error is returned as is, even another token
                                        // error, so the API is called at most twice.
                                        return Result.Failure(retryResponse.error)
                                    }
                                }
                            }

                            is Result.Failure -> {
                                // A failed refresh reports the API's original token error, not the
                                // refresh error.
                                return Result.Failure(innerError)
                            }
                        }
                    }

                    else -> {
                        return Result.Failure(innerError)
                    }
                }
            }
        }
    }
}
