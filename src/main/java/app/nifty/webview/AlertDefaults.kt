/*
 * Holds one shared placeholder object, created lazily on first access.
 */
package app.nifty.webview

internal object AlertDefaults {
    @JvmField
    val defaultValue: Lazy<Any> = lazy { Any() }
}
