/*
 * Reads a URL string into UrlValidator. When the pattern check fails, the string is rebuilt
 * character by character through UrlCharEncoder. Writing emits the stored url unchanged.
 */
package serializers

import java.util.regex.Pattern
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.model.UrlCharEncoder
import app.model.UrlValidator

object UrlSerializer : KSerializer<UrlValidator> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("URL", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UrlValidator {
        // Surrounding whitespace is removed before any check, so " x " is handled as "x".
        val raw = decoder.decodeString().trim()
        val allowable = Pattern.compile("[a-zA-Z0-9-._~:/?#\\[\\]@!$&%'()*+,;=]")

        // In the rebuild, split("") yields each character as its own string plus an empty string
        // at each end. joinToString then passes every piece through a UrlCharEncoder built with
        // this same pattern and joins the results with no separator.
        val url: String = if (allowable.matcher(raw).matches()) {
            raw
        } else {
            // Rebuild the string one character at a time
            raw.split("").joinToString("", transform = UrlCharEncoder(allowable))
        }

        return UrlValidator(url)
    }

    override fun serialize(encoder: Encoder, value: UrlValidator) {
        encoder.encodeString(value.url)
    }
}
