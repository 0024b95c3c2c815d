/*
 * Abstracts a cookie jar that can be filled from name-value pairs and emptied.
 */
package app.repository

interface CookieStore {
    fun setCookies(cookies: Map<String, String>)
    fun clearCookies()
}
