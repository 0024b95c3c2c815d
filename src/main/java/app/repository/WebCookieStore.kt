package app.repository

import android.webkit.CookieManager

class WebCookieStore : CookieStore {

    /**
     * Cookie acceptance is turned on when the shared CookieManager is first taken.
     */
    private val cookieManager: CookieManager = CookieManager.getInstance().also {
        it.setAcceptCookie(true)
    }

    override fun clearCookies() {
        cookieManager.removeAllCookies(null)
        // flush writes the in-memory cookie changes to persistent storage right away.
        cookieManager.flush()
    }

    override fun setCookies(cookies: Map<String, String>) {
        // One setCookie call per entry: CookieManager reads each call as a single Set-Cookie header.
        cookies.entries.forEach { cookie -> cookieManager.setCookie("https://sso.portal.example/", "${cookie.key}=${cookie.value}") }
        cookieManager.flush()
    }
}
