package app.nifty.webview;

import M.z1_2;

/**
 * Restart body: calls SnackbarHost again with the captured host and flags.
 */
public final class WebViewSectionLambda implements o7.p_2 {
  public final f0.h_2 holder;
  public final z1_2 snackbarHost;
  public final int changed;
  public final int flags;

  public WebViewSectionLambda(f0.h_2 holder, z1_2 snackbarHost, int changed, int flags) {
    this.holder = holder;
    this.snackbarHost = snackbarHost;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object h(Object obj, Object obj2) {
    T.i_2 composer = (T.i_2) obj;
    ((Integer) obj2).intValue();
    // Bit 0 is always set before conversion; for example, 2 becomes 3.
    int changedFlags = w0.c_2.p(this.changed | 1);
    SnackbarHelper.SnackbarHost(this.holder, this.snackbarHost, composer, changedFlags, this.flags);
    return b7.A_2.a;
  }
}
