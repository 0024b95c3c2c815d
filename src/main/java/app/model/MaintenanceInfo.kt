/*
 * A maintenance on/off flag and the URL that goes with it.
 */
package app.model

data class MaintenanceInfo(
    val isMaintenance: Boolean,
    val maintenanceUrl: String,
)
