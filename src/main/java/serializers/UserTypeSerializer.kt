/*
 * Decoding matches "free" and "conmem" exactly and case-sensitively. Any other string, including
 * "Free", becomes Unknown.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.model.UserType

object UserTypeSerializer : KSerializer<UserType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("UserType", PrimitiveKind.STRING)


    override fun deserialize(decoder: Decoder): UserType =
        when (decoder.decodeString()) {
            "free" -> UserType.Free
            "conmem" -> UserType.Conmem
            else -> UserType.Unknown
        }

    /**
     * The output depends on how each UserType renders through toString before lowercasing.
     */
    override fun serialize(encoder: Encoder, value: UserType) {
        // Free and Conmem encode as "free" and "conmem"; Unknown and Anon decode back as Unknown.
        encoder.encodeString(value.toString().lowercase())
    }
}
