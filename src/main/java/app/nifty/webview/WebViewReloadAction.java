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

/**
 * Brings the web view in line with state.currentUrl, then replaces the pull-to-refresh listener
 * and publishes the back-navigation flag. Every web view access allows for a missing holder or
 * view.
 */
public final class WebViewReloadAction implements Function0<Unit> {
  public final WebMailState $state;
  public final Function0 $onLoadReminder;
  public final boolean $newReminder;
  public final Function0 $onRefresh;
  public final MutableState $webViewHolder$delegate;
  public final MutableState $referrerUrl$delegate;
  public final MutableState $canGoBackState$delegate;

  public WebViewReloadAction(WebMailState state, Function0 onLoadReminder, boolean newReminder, Function0 onRefresh, MutableState webViewHolder, MutableState referrerUrl, MutableState canGoBackState) {
    this.$state = state;
    this.$onLoadReminder = onLoadReminder;
    this.$newReminder = newReminder;
    this.$onRefresh = onRefresh;
    this.$webViewHolder$delegate = webViewHolder;
    this.$referrerUrl$delegate = referrerUrl;
    this.$canGoBackState$delegate = canGoBackState;
  }

  @Override
  public final Unit invoke() {
    WebMailState state = this.$state;
    String currentUrl = (String) state.currentUrl.getValue();
    MutableState webViewHolder = this.$webViewHolder$delegate;
    WebViewBinding holder = (WebViewBinding) webViewHolder.getValue();
    WebView webView;
    String loadedUrl;
    if (holder != null && (webView = holder.webView) != null) {
      loadedUrl = webView.getUrl();
    } else {
      loadedUrl = null;
    }

    boolean sameUrl = Intrinsics.areEqual(currentUrl, loadedUrl);
    Function0 onLoadReminder = this.$onLoadReminder;
    // When sameUrl is false, the state's URL is loaded. When true, the page reloads only if
    // newReminder is set; otherwise nothing loads.
    if (!sameUrl) {
      MutableState referrerUrl = this.$referrerUrl$delegate;
      String referrer = (String) referrerUrl.getValue();
      MutableState currentUrlState = state.currentUrl;
      // A stored referrer is sent in the "Referer" header, which is the HTTP spelling.
      if (referrer != null) {
        String referer = (String) referrerUrl.getValue();
        Map headers = MapsKt.mapOf(new Pair<>("Referer", referer));
        WebViewBinding target = (WebViewBinding) webViewHolder.getValue();
        if (target != null) {
          WebView targetView = target.webView;
          if (targetView != null) {
            // The URL is read from state again here rather than taken from currentUrl above.
            targetView.loadUrl((String) currentUrlState.getValue(), headers);
          }
        }
        // Runs even when no web view exists, so it does not prove a load happened.
        onLoadReminder.invoke();
      } else {
        WebViewBinding target = (WebViewBinding) webViewHolder.getValue();
        if (target != null) {
          WebView targetView = target.webView;
          if (targetView != null) {
            targetView.loadUrl((String) currentUrlState.getValue());
          }
        }
        onLoadReminder.invoke();
      }
    } else if (this.$newReminder) {
      WebViewBinding target = (WebViewBinding) webViewHolder.getValue();
      if (target != null) {
        WebView targetView = target.webView;
        if (targetView != null) {
          targetView.reload();
        }
      }
      onLoadReminder.invoke();
    }

    WebViewBinding refreshHolder = (WebViewBinding) webViewHolder.getValue();
    if (refreshHolder != null) {
      SwipeRefreshLayout refreshLayout = refreshHolder.swipeRefreshLayout;
      if (refreshLayout != null) {
        // A new listener replaces the previous one on every run.
        refreshLayout.setOnRefreshListener(this.$onRefresh::invoke);
      }
    }

    WebViewBinding historyHolder = (WebViewBinding) webViewHolder.getValue();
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
    return Unit.INSTANCE;
  }
}
