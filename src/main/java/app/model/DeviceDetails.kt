/*
 * Device description whose OS type defaults to ANDROID when none is given.
 */
package app.model

data class DeviceDetails(
    val os: OsType = OsType.ANDROID,
    val osVersion: String,
    val name: String,
)
