/*
 * Brings a WebView in line with the URL held in state each time it is invoked, then rewires the
 * refresh listener and publishes whether the view can go back. The WebViewBinding is read from
 * webViewHolder afresh at every step, so a null binding or a null WebView turns that step into a
 * no-op. The listener and canGoBackState are updated on every call, whatever was loaded before
 * them.
 */
package app.nifty.webview;

import androidx.compose.runtime.MutableState;
import databinding.WebViewBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;

public final class WebViewReloadAction implements Function0<Unit> {
  public final WebMailState state;
  public final Function0 onReload;
  public final boolean isReloadNeeded;
  public final Function0 onRefresh;
  public final MutableState webViewHolder;
  public final MutableState referrerUrl;
  public final MutableState canGoBackState;

  public WebViewReloadAction(WebMailState state, Function0 onReload, boolean isReloadNeeded, Function0 onRefresh, MutableState webViewHolder, MutableState referrerUrl, MutableState canGoBackState) {
    this.state = state;
    this.onReload = onReload;
    this.isReloadNeeded = isReloadNeeded;
    this.onRefresh = onRefresh;
    this.webViewHolder = webViewHolder;
    this.referrerUrl = referrerUrl;
    this.canGoBackState = canGoBackState;
  }

  @Override
  public final Unit invoke() {
    // The state's URL is compared with the URL the WebView reports now; either side may be null.
    String currentUrl = (String) state.currentUrl.getValue();
    WebViewBinding holder = (WebViewBinding) webViewHolder.getValue();
    WebView webView;
    String loadedUrl;
    if (holder != null && (webView = holder.webView) != null) {
      loadedUrl = webView.getUrl();
    } else {
      loadedUrl = null;
    }

    // areEqual treats two nulls as equal. For example, state URL "a" with no binding gives
    // loadedUrl null and sameUrl false, so onReload still runs although no view loads anything.
    boolean sameUrl = Intrinsics.areEqual(currentUrl, loadedUrl);
    // When sameUrl is false, the state's URL is loaded. When true, the page reloads only if
    // isReloadNeeded is set; otherwise nothing loads.
    if (!sameUrl) {
      // A non-null referrer is sent as a Referer header with the load; a null referrer loads with
      // no extra headers.
      String referrer = (String) referrerUrl.getValue();
      MutableState currentUrlState = state.currentUrl;
      if (referrer != null) {
        Map headers = MapsKt.mapOf(new Pair<>("Referer", referrer));
        WebViewBinding target = (WebViewBinding) webViewHolder.getValue();
        if (target != null) {
          WebView targetView = target.webView;
          if (targetView != null) {
            // The URL is read from state again here rather than reusing currentUrl.
            targetView.loadUrl((String) currentUrlState.getValue(), headers);
          }
        }
        // Runs whether or not a WebView was present to load.
        onReload.invoke();
      } else {
        WebViewBinding target = (WebViewBinding) webViewHolder.getValue();
        if (target != null) {
          WebView targetView = target.webView;
          if (targetView != null) {
            targetView.loadUrl((String) currentUrlState.getValue());
          }
        }
        onReload.invoke();
      }
    } else if (this.isReloadNeeded) {
      // Same URL with isReloadNeeded set: the current page reloads and onReload runs. The same URL
      // without the flag skips both.
      WebViewBinding target = (WebViewBinding) webViewHolder.getValue();
      if (target != null) {
        WebView targetView = target.webView;
        if (targetView != null) {
          targetView.reload();
        }
      }
      onReload.invoke();
    }

    WebViewBinding refreshHolder = (WebViewBinding) webViewHolder.getValue();
    if (refreshHolder != null) {
      SwipeRefreshLayout refreshLayout = refreshHolder.swipeRefreshLayout;
      if (refreshLayout != null) {
        // Set on every invocation, replacing any earlier listener on this layout; a refresh calls
        // the onRefresh captured by this action.
        refreshLayout.setOnRefreshListener(this.onRefresh::invoke);
      }
    }

    WebViewBinding historyHolder = (WebViewBinding) webViewHolder.getValue();
    WebView historyView;
    boolean canGoBack;
    if (historyHolder != null && (historyView = historyHolder.webView) != null) {
      canGoBack = historyView.canGoBack();
    } else {
      canGoBack = false;
    }

    // Falls back to false when no binding or WebView exists, so the state is reset instead of
    // keeping an old value.
    this.canGoBackState.setValue(canGoBack);
    return Unit.INSTANCE;
  }
}
