package app.nifty.webview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import databinding.WebViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewFactoryLambda implements Function1<Context, View> {
  public final WebMailState $state;
  public final MutableState $isLoading$delegate;
  public final MutableState $isError$delegate;
  public final Function2 $onProgress;
  public final ManagedActivityResultLauncher $chooserLauncher;
  public final ManagedActivityResultLauncher $pickerLauncher;
  public final MutableState $progress$delegate;
  public final MutableState $webViewHolder$delegate;

  public WebViewFactoryLambda(WebMailState state, MutableState isLoading, MutableState isError, Function2 onProgress, ManagedActivityResultLauncher chooserLauncher, ManagedActivityResultLauncher pickerLauncher, MutableState progress, MutableState webViewHolder) {
    this.$state = state;
    this.$isLoading$delegate = isLoading;
    this.$isError$delegate = isError;
    this.$onProgress = onProgress;
    this.$chooserLauncher = chooserLauncher;
    this.$pickerLauncher = pickerLauncher;
    this.$progress$delegate = progress;
    this.$webViewHolder$delegate = webViewHolder;
  }

  /**
   * Returns the inflated SwipeRefreshLayout. Its WebView is configured here and then published
   * through the holder delegate.
   */
  @Override
  public final View invoke(Context viewContext) {
    Intrinsics.checkNotNullParameter(viewContext, "viewContext");
    LayoutInflater inflater = LayoutInflater.from(viewContext);
    View found = null;
    View root = inflater.inflate(2131427445, null, false);
    // The layout's root must be a SwipeRefreshLayout, or this cast throws.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root;
    // The web view is looked up among the root's children
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      int childCount = group.getChildCount();
      for (int i = 0; i < childCount; i++) {
        // The root itself is not searched, only each child and its descendants; the first match
        // wins.
        View child = group.getChildAt(i).findViewById(2131231195);
        if (child != null) {
          found = child;
          break;
        }
      }
    }

    WebView webView = (WebView) found;
    // If the layout lacks the view, this fails with the view's resource name in the message.
    if (webView == null) {
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(2131231195));
      throw new NullPointerException(message);
    }

    // The refresh layout fills two holder slots.
    WebViewBinding holder = new WebViewBinding(refreshLayout, refreshLayout, webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    // With multiple windows on, requests for new windows go to the chrome client set below.
    webView.getSettings().setSupportMultipleWindows(true);
    WebSettings settings = webView.getSettings();
    // Appends a suffix to the default user agent rather than replacing it.
    settings.setUserAgentString(settings.getUserAgentString() + " org.example.mobile/2.10.1");
    // -1 is MATCH_PARENT for both width and height.
    webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    webView.setWebViewClient(new WebMailNavigationClient(this.$state, this.$isLoading$delegate, viewContext, this.$isError$delegate));
    webView.setWebChromeClient(new WebMailChromeClient(this.$onProgress, this.$chooserLauncher, this.$pickerLauncher, this.$progress$delegate));
    // Third-party cookies are enabled for this WebView only.
    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    // Published last, so anyone reading the holder gets a fully configured view.
    this.$webViewHolder$delegate.setValue(holder);
    return refreshLayout;
  }
}
