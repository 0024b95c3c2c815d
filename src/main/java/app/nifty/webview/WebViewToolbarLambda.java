package app.nifty.webview;

import M.q1_2;

/**
 * Restart body for SnackbarContent; the captured flags pass through untouched.
 */
public final class WebViewToolbarLambda implements o7.p_2 {
  public final f0.h_2 holder;
  public final q1_2 content;
  public final int changed;
  public final int flags;

  public WebViewToolbarLambda(f0.h_2 holder, q1_2 content, int changed, int flags) {
    this.holder = holder;
    this.content = content;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object h(Object obj, Object obj2) {
    T.i_2 composer = (T.i_2) obj;
    ((Integer) obj2).intValue();
    // Bit 0 of changed is forced on; for example, 0 becomes 1.
    int changedFlags = w0.c_2.p(this.changed | 1);
    SnackbarHelper.SnackbarContent(this.holder, this.content, composer, changedFlags, this.flags);
    return b7.A_2.a;
  }
}
