/*
 * Maps AccountCategory to and from the strings "point" and "nifty". Any other string decodes to
 * UNKNOWN, which encodes as "unknown", so "gold" comes back as "unknown".
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.model.AccountCategory

object AnnouncementCategorySerializer : KSerializer<AccountCategory> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AnnouncementCategory", PrimitiveKind.STRING)

    /**
     * Matching is case-sensitive, so "Point" decodes to UNKNOWN.
     */
    override fun deserialize(decoder: Decoder): AccountCategory =
        when (decoder.decodeString()) {
            "point" -> AccountCategory.POINT
            "nifty" -> AccountCategory.NIFTY
            else -> AccountCategory.UNKNOWN
        }

    override fun serialize(encoder: Encoder, value: AccountCategory) {
        // This when has no else branch, so adding an AccountCategory constant stops this file
        // compiling until it is mapped here.
        val raw: String = when (value) {
            AccountCategory.POINT -> "point"
            AccountCategory.NIFTY -> "nifty"
            AccountCategory.UNKNOWN -> "unknown"
        }

        encoder.encodeString(raw)
    }
}
