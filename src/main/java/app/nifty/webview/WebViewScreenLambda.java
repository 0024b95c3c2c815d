/*
 * Restart body for WebMailWebViewKt.WebMailWebView. Each invocation repeats that call with the
 * nine stored arguments in order, the composer passed in, a changed mask rebuilt from the stored
 * one, and the stored flags.
 */
package app.nifty.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewScreenLambda implements Function2 {
  public final Modifier modifier;
  public final WebMailState state;
  public final String ssoUrl;
  /**
   * isReloadNeeded and isRefreshing are copied at construction, so a re-run passes those values,
   * not later ones.
   */
  public final boolean isReloadNeeded;
  public final Function0 onReload;
  public final boolean isRefreshing;
  public final Function0 onRefresh;
  public final Function2 onDownloadFile;
  public final Function1 onWriteStoragePermissionResult;
  /**
   * Only changed is adjusted before reuse; flags goes through untouched.
   */
  public final int changed;
  public final int flags;

  public WebViewScreenLambda(Modifier modifier, WebMailState state, String ssoUrl, boolean isReloadNeeded, Function0 onReload, boolean isRefreshing, Function0 onRefresh, Function2 onDownloadFile, Function1 onWriteStoragePermissionResult, int changed, int flags) {
    this.modifier = modifier;
    this.state = state;
    this.ssoUrl = ssoUrl;
    this.isReloadNeeded = isReloadNeeded;
    this.onReload = onReload;
    this.isRefreshing = isRefreshing;
    this.onRefresh = onRefresh;
    this.onDownloadFile = onDownloadFile;
    this.onWriteStoragePermissionResult = onWriteStoragePermissionResult;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Non-Composer or non-Integer arguments throw ClassCastException, and a null second argument
    // throws NullPointerException.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // For example, a stored changed of 2 becomes 3 before updateChangedFlags.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    WebMailWebViewKt.WebMailWebView(this.modifier, this.state, this.ssoUrl, this.isReloadNeeded, this.onReload, this.isRefreshing, this.onRefresh, this.onDownloadFile, this.onWriteStoragePermissionResult, composer, changedFlags, this.flags);
    return Unit.INSTANCE;
  }
}
