/*
 * Builds the view for the web page screen from the web_view layout. It inflates the layout, finds
 * the WebView inside it, configures settings and clients, and publishes a WebViewBinding to the
 * shared webViewBinding state. It then returns the root SwipeRefreshLayout. The captured state,
 * back flag and referer go to WebMailNavigationClient, while the download callback, both launchers
 * and filePathCallback go to WebMailChromeClient. Because the binding is published as a side
 * effect, readers of webViewBinding see whatever was stored before until this runs, and each call
 * replaces it with the newest view's binding.
 */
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
import com.calralix.nifapp.android.R;
import databinding.WebViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewFactoryLambda implements Function1<Context, View> {
  public final WebMailState state;
  public final MutableState canGoBack;
  public final MutableState referer;
  public final Function2 onDownloadFile;
  public final ManagedActivityResultLauncher permissionLauncher;
  public final ManagedActivityResultLauncher fileChooserLauncher;
  public final MutableState filePathCallback;
  public final MutableState webViewBinding;

  public WebViewFactoryLambda(WebMailState state, MutableState canGoBack, MutableState referer, Function2 onDownloadFile, ManagedActivityResultLauncher permissionLauncher, ManagedActivityResultLauncher fileChooserLauncher, MutableState filePathCallback, MutableState webViewBinding) {
    this.state = state;
    this.canGoBack = canGoBack;
    this.referer = referer;
    this.onDownloadFile = onDownloadFile;
    this.permissionLauncher = permissionLauncher;
    this.fileChooserLauncher = fileChooserLauncher;
    this.filePathCallback = filePathCallback;
    this.webViewBinding = webViewBinding;
  }

  @Override
  public final View invoke(Context viewContext) {
    Intrinsics.checkNotNullParameter(viewContext, "viewContext");
    LayoutInflater inflater = LayoutInflater.from(viewContext);
    View found = null;
    // Inflated without a parent, so layout params from the layout's root element are not applied.
    // The cast below needs that root to be a SwipeRefreshLayout, or it throws ClassCastException.
    View root = inflater.inflate(R.layout.web_view, null, false);
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root;
    // The web view is looked up among the root's children
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      int childCount = group.getChildCount();
      // Each direct child's subtree is searched in order, stopping at the first match; the root's
      // own id is not checked.
      for (int i = 0; i < childCount; i++) {
        View child = group.getChildAt(i).findViewById(R.id.webView);
        if (child != null) {
          found = child;
          break;
        }
      }
    }

    // Casting null gives null, so a missing view reaches the check below instead of failing here;
    // a view with that id that is not a WebView throws ClassCastException.
    WebView webView = (WebView) found;
    if (webView == null) {
      // The message ends with the id's full resource name in package:type/entry form.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.webView));
      throw new NullPointerException(message);
    }

    // The same SwipeRefreshLayout fills the first two constructor arguments.
    WebViewBinding holder = new WebViewBinding(refreshLayout, refreshLayout, webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setSupportMultipleWindows(true);
    WebSettings settings = webView.getSettings();
    // Appends a fixed token to the platform's default user agent instead of replacing it, so both
    // parts are sent.
    settings.setUserAgentString(settings.getUserAgentString() + " org.example.mobile/2.10.1");
    // The web view fills its parent in both width and height.
    webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Gets the shared state, back flag and referer, together with this factory's Context.
    webView.setWebViewClient(new WebMailNavigationClient(this.state, this.canGoBack, viewContext, this.referer));
    webView.setWebChromeClient(new WebMailChromeClient(this.onDownloadFile, this.permissionLauncher, this.fileChooserLauncher, this.filePathCallback));
    // Third-party cookies are enabled for this WebView instance only, since the CookieManager
    // setting takes the view as an argument.
    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    // Published before returning, so the binding is readable as soon as the view exists.
    this.webViewBinding.setValue(holder);
    return refreshLayout;
  }
}
