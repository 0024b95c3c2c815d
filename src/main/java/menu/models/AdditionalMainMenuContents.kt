/*
 * Wraps the ordered list of extra main-menu entries as one serializable value.
 */
package menu.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.android.services.models.AdditionalMainMenuContents")
data class AdditionalMainMenuContents(

    val contents: List<AdditionalMainMenuContentItem>
)
