/*
 * Combines device details with a push token string in one value.
 */
package app.model

data class Device(
    val details: DeviceDetails,
    val pushToken: String,
)
