package app.model

import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * Maps one piece of a URL (a character, or an empty string) to itself when the allowed pattern
 * matches it, else to its UTF-8 percent-encoding.
 */
class UrlCharEncoder(private val allowed: Pattern) : (CharSequence) -> CharSequence {
    /**
     * Empty pieces come from split(""). Space becomes "+" from URLEncoder and then "%20", so "a b"
     * gives "a%20b".
     */
    override fun invoke(piece: CharSequence): CharSequence =
        if (piece.isEmpty() || allowed.matcher(piece).matches()) piece
        else URLEncoder.encode(piece.toString(), Charsets.UTF_8).replace("+", "%20")

    companion object {
        // "%" is allowed, so existing escapes such as %41 are kept and not encoded twice.
        val URL_CHARS: Pattern = Pattern.compile("[a-zA-Z0-9-._~:/?#\\[\\]@!$&%'()*+,;=]")

        /**
         * Percent-encodes every character of url outside the allowed URL characters.
         */
        @JvmStatic
        fun encode(url: String): String = url.split("").joinToString("", transform = UrlCharEncoder(URL_CHARS))
    }
}
