/*
 * Converts MailType to and from its name string. Unlike the other enum-style serializers here, it
 * rejects unknown input instead of mapping it to a fallback value.
 */
package serializers

import app.model.MailType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MailTypeSerializer : KSerializer<MailType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("MailType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MailType {
        val raw = decoder.decodeString()
        // Matching is exact and case-sensitive, so "consumer" throws SerializationException.
        return when (raw) {
            "Consumer" -> MailType.Consumer
            "Second" -> MailType.Second
            "SecondPro" -> MailType.SecondPro
            "Sanrio" -> MailType.Sanrio
            else -> throw SerializationException("Unknown MailType: $raw")
        }
    }

    override fun serialize(encoder: Encoder, value: MailType) {
        // Round-tripping relies on toString returning one of the four names that deserialize
        // accepts.
        encoder.encodeString(value.toString())
    }
}
