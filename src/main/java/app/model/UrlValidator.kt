package app.model

import java.net.URI

/**
 * An absolute http or https URL; the constructor throws IllegalArgumentException for anything else.
 */
data class UrlValidator(val url: String) {
    init {
        validate(url)
    }

    companion object {
        @JvmStatic
        fun validate(url: String?) {
            val uri = try {
                // A null url throws IllegalArgumentException itself and skips the catch.
                URI(requireNotNull(url) { "URL is null." })
            } catch (e: java.net.URISyntaxException) {
                throw IllegalArgumentException("Invalid URL: $url", e)
            }
            require(uri.scheme == "http" || uri.scheme == "https") { "Not an http(s) URL: $url" }
            require(!uri.host.isNullOrEmpty()) { "URL without host: $url" }
        }

        @JvmStatic
        fun check(url: String?) = validate(url)

        /**
         * The trimmed url with the characters outside the URL set percent-encoded; null when the
         * result is not a valid URL.
         */
        @JvmStatic
        fun encode(url: String): String? = try {
            // Validates after encoding, so a URL that only has spaces or other encodable
            // characters still passes.
            UrlCharEncoder.encode(url.trim()).also { validate(it) }
        } catch (e: IllegalArgumentException) {
            // Every rejection, null included, ends here as null.
            null
        }
    }
}
