/*
 * Reads a JSON array of label strings into a list of Label values and writes such a list back as a
 * JSON array. Both directions work only with the JSON format.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.model.Label

object AnnouncementLabelSerializer : KSerializer<List<Label>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AnnouncementLabel", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): List<Label> {
        // Cast to JsonDecoder is required to use decodeJsonElement()
        check(decoder is JsonDecoder) {
            "Can be deserialized only by JSON"
        }

        // jsonArray throws IllegalArgumentException when the field is not an array.
        val arrayField = decoder.decodeJsonElement().jsonArray
        // Each element must be a primitive. Its content "important" becomes IMPORTANT and anything
        // else becomes UNKNOWN, so ["important","new"] gives [IMPORTANT, UNKNOWN].
        return arrayField.map { if (it.jsonPrimitive.content == "important") Label.IMPORTANT else Label.UNKNOWN }
    }

    /**
     * The encoder is cast to JsonEncoder without a check, so a non-JSON encoder throws
     * ClassCastException.
     */
    override fun serialize(encoder: Encoder, value: List<Label>) {
        val array = JsonArray(
            value.mapNotNull {
                when (it) {
                    Label.IMPORTANT -> "important"
                    Label.UNKNOWN -> null
                }?.let {
                    JsonPrimitive(it)
                }
            }
        )
        (encoder as JsonEncoder).encodeJsonElement(array)
    }
}
