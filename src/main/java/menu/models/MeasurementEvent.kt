/*
 * Names a measurement event; absent string parameters decode as null, not an empty map.
 */
package menu.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.android.services.models.MeasurementEvent")
data class MeasurementEvent(

    val eventName: String,
    val parameters: Map<String, String>? = null
)
