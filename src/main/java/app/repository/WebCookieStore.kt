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
        // Joins entries as "k1=v1; k2=v2" and passes them in one setCookie call, so how more than
        // one pair is stored depends on CookieManager.
        val cookieValue = cookies.entries.map { cookie -> "${cookie.key}=${cookie.value}" }.joinToString("; ")
        cookieManager.setCookie("https://sso.portal.example/", cookieValue)
        cookieManager.flush()
    }
}
