package urls

import config.NavigationRules

/**
 * Whether the app opens url in its own web view: the sites of NavigationRules stay in the app,
 * any other goes to the browser.
 */
fun isWebViewUrl(url: String): Boolean = NavigationRules.allowedPrefixes.any { url.startsWith(it) }
