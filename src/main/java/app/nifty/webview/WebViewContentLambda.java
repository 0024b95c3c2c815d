package app.nifty.webview;

/**
 * Restart body for showAlertDialog. Both button texts and both callbacks are passed through
 * unchanged, in order.
 */
public final class WebViewContentLambda implements o7.p_2 {
  public final f0.h_2 holder;
  public final String title;
  public final String message;
  public final String confirmText;
  public final String dismissText;
  public final o7.a_2 onConfirm;
  public final o7.a_2 onDismiss;
  public final int changed;
  public final int flags;

  public WebViewContentLambda(f0.h_2 holder, String title, String message, String confirmText, String dismissText, o7.a_2 onConfirm, o7.a_2 onDismiss, int changed, int flags) {
    this.holder = holder;
    this.title = title;
    this.message = message;
    this.confirmText = confirmText;
    this.dismissText = dismissText;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object h(Object obj, Object obj2) {
    T.i_2 composer = (T.i_2) obj;
    ((Integer) obj2).intValue();
    // Bit 0 is forced on before conversion; for example, changed 6 is passed to p as 7.
    int changedFlags = w0.c_2.p(this.changed | 1);
    ConfirmDialog.showAlertDialog(this.holder, this.title, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, composer, changedFlags, this.flags);
    return b7.A_2.a;
  }
}
