/*
 * Pairs version requirements with maintenance details in one immutable value.
 */
package app.model

data class AppStatus(
    val versionInfo: VersionInfo,
    val maintenanceInfo: MaintenanceInfo,
)
