package app.nifty.webview;

/**
 * Restart body for AppBarKt.NotificationDot, which takes only the holder.
 */
public final class WebViewHostLambda implements o7.p_2 {
  public final f0.h_2 holder;
  public final int changed;
  public final int flags;

  public WebViewHostLambda(f0.h_2 holder, int changed, int flags) {
    this.holder = holder;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object h(Object obj, Object obj2) {
    T.i_2 composer = (T.i_2) obj;
    ((Integer) obj2).intValue();
    // For example, changed 0 becomes 1.
    int changedFlags = w0.c_2.p(this.changed | 1);
    AppBarKt.NotificationDot(this.holder, composer, changedFlags, this.flags);
    return b7.A_2.a;
  }
}
