package app.nifty.webview;

import T.d1_2;
import T.o0_2;
import T.p1_2;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.WebViewHolder;

import java.util.Map;

import refresh.RefreshListener;

/**
 * Brings the web view in line with state.currentUrl, then replaces the pull-to-refresh listener
 * and publishes the back-navigation flag. Every web view access allows for a missing holder or
 * view.
 */
public final class WebViewReloadAction implements o7.a_2 {
  public final WebMailState $state;
  public final o7.a_2 $onLoadReminder;
  public final boolean $newReminder;
  public final o7.a_2 $onRefresh;
  public final o0_2 $webViewHolder$delegate;
  public final o0_2 $referrerUrl$delegate;
  public final o0_2 $canGoBackState$delegate;

  public WebViewReloadAction(WebMailState state, o7.a_2 onLoadReminder, boolean newReminder, o7.a_2 onRefresh, o0_2 webViewHolder, o0_2 referrerUrl, o0_2 canGoBackState) {
    this.$state = state;
    this.$onLoadReminder = onLoadReminder;
    this.$newReminder = newReminder;
    this.$onRefresh = onRefresh;
    this.$webViewHolder$delegate = webViewHolder;
    this.$referrerUrl$delegate = referrerUrl;
    this.$canGoBackState$delegate = canGoBackState;
  }

  @Override
  public final Object b() {
    WebMailState state = this.$state;
    String currentUrl = (String) state.currentUrl.getValue();
    p1_2 webViewHolder = this.$webViewHolder$delegate;
    WebViewHolder holder = (WebViewHolder) webViewHolder.getValue();
    WebView webView;
    String loadedUrl;
    if (holder != null && (webView = holder.webView) != null) {
      loadedUrl = webView.getUrl();
    } else {
      loadedUrl = null;
    }

    boolean sameUrl = p7.k_2.a(currentUrl, loadedUrl);
    o7.a_2 onLoadReminder = this.$onLoadReminder;
    // When sameUrl is false, the state's URL is loaded. When true, the page reloads only if
    // newReminder is set; otherwise nothing loads.
    if (!sameUrl) {
      p1_2 referrerUrl = this.$referrerUrl$delegate;
      String referrer = (String) referrerUrl.getValue();
      d1_2 currentUrlState = state.currentUrl;
      // A stored referrer is sent in the "Referer" header, which is the HTTP spelling.
      if (referrer != null) {
        String referer = (String) referrerUrl.getValue();
        Map headers = app.collections.D_2.v(new b7.k_2<>("Referer", referer));
        WebViewHolder target = (WebViewHolder) webViewHolder.getValue();
        if (target != null) {
          WebView targetView = target.webView;
          if (targetView != null) {
            // The URL is read from state again here rather than taken from currentUrl above.
            targetView.loadUrl((String) currentUrlState.getValue(), headers);
          }
        }
        // Runs even when no web view exists, so it does not prove a load happened.
        onLoadReminder.b();
      } else {
        WebViewHolder target = (WebViewHolder) webViewHolder.getValue();
        if (target != null) {
          WebView targetView = target.webView;
          if (targetView != null) {
            targetView.loadUrl((String) currentUrlState.getValue());
          }
        }
        onLoadReminder.b();
      }
    } else if (this.$newReminder) {
      WebViewHolder target = (WebViewHolder) webViewHolder.getValue();
      if (target != null) {
        WebView targetView = target.webView;
        if (targetView != null) {
          targetView.reload();
        }
      }
      onLoadReminder.b();
    }

    WebViewHolder refreshHolder = (WebViewHolder) webViewHolder.getValue();
    if (refreshHolder != null) {
      SwipeRefreshLayout refreshLayout = refreshHolder.swipeRefresh;
      if (refreshLayout != null) {
        // A new listener replaces the previous one on every run.
        refreshLayout.setOnRefreshListener(new RefreshListener(this.$onRefresh));
      }
    }

    WebViewHolder historyHolder = (WebViewHolder) webViewHolder.getValue();
    WebView historyView;
    boolean canGoBack;
    if (historyHolder != null && (historyView = historyHolder.webView) != null) {
      canGoBack = historyView.canGoBack();
    } else {
      // A missing holder or view counts as unable to go back.
      canGoBack = false;
    }

    Boolean canGoBackValue = canGoBack;
    this.$canGoBackState$delegate.setValue(canGoBackValue);
    return b7.A_2.a;
  }
}
