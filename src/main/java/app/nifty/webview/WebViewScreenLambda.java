package app.nifty.webview;

/**
 * Restart body for WebMailWebView. It passes all nine captured arguments again in signature order,
 * followed by the composer and flags.
 */
public final class WebViewScreenLambda implements o7.p_2 {
  public final f0.h_2 holder;
  public final WebMailState state;
  public final String url;
  public final boolean newReminder;
  public final o7.a_2 onLoadReminder;
  public final boolean showTopBar;
  public final o7.a_2 onRefresh;
  public final o7.p_2 bodyContent;
  public final o7.l_2 onUrlChange;
  public final int changed;
  public final int flags;

  public WebViewScreenLambda(f0.h_2 holder, WebMailState state, String url, boolean newReminder, o7.a_2 onLoadReminder, boolean showTopBar, o7.a_2 onRefresh, o7.p_2 bodyContent, o7.l_2 onUrlChange, int changed, int flags) {
    this.holder = holder;
    this.state = state;
    this.url = url;
    this.newReminder = newReminder;
    this.onLoadReminder = onLoadReminder;
    this.showTopBar = showTopBar;
    this.onRefresh = onRefresh;
    this.bodyContent = bodyContent;
    this.onUrlChange = onUrlChange;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object h(Object obj, Object obj2) {
    T.i_2 composer = (T.i_2) obj;
    ((Integer) obj2).intValue();
    // Bit 0 is forced on; for example, changed 8 becomes 9 before conversion.
    int changedFlags = w0.c_2.p(this.changed | 1);
    WebMailWebViewKt.WebMailWebView(this.holder, this.state, this.url, this.newReminder, this.onLoadReminder, this.showTopBar, this.onRefresh, this.bodyContent, this.onUrlChange, composer, changedFlags, this.flags);
    return b7.A_2.a;
  }
}
