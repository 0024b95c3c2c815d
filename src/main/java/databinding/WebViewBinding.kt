/*
 * Inflates web_view.xml and exposes its SwipeRefreshLayout root and its WebView as fields.
 */
package databinding

import android.view.LayoutInflater
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calralix.nifapp.android.R

/** The views of res/layout/web_view.xml, bound the way ViewBinding binds a layout. */
class WebViewBinding(
    @JvmField val root: SwipeRefreshLayout,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
    @JvmField val webView: WebView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WebViewBinding {
            // The layout is inflated without a parent, so the caller attaches root; the cast
            // throws unless the layout's root is a SwipeRefreshLayout.
            val root = inflater.inflate(R.layout.web_view, null, false) as SwipeRefreshLayout
            // root doubles as swipeRefreshLayout, and !! throws if webView is missing.
            return WebViewBinding(root, root, root.findViewById<WebView>(R.id.webView)!!)
        }
    }
}
