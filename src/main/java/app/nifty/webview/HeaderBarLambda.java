package app.nifty.webview;

/**
 * Restart body: calls showConfirmDialog again with the captured arguments and the composer passed
 * in.
 */
public final class HeaderBarLambda implements o7.p_2 {
  public final f0.h_2 holder;
  public final String title;
  public final String message;
  public final String confirmText;
  public final o7.a_2 onConfirm;
  public final int changed;
  public final int flags;

  public HeaderBarLambda(f0.h_2 holder, String title, String message, String confirmText, o7.a_2 onConfirm, int changed, int flags) {
    this.holder = holder;
    this.title = title;
    this.message = message;
    this.confirmText = confirmText;
    this.onConfirm = onConfirm;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object h(Object obj, Object obj2) {
    T.i_2 composer = (T.i_2) obj;
    ((Integer) obj2).intValue();
    // Bit 0 is set before conversion whatever changed holds; for example, 4 becomes 5 and 5 stays
    // 5.
    int changedFlags = w0.c_2.p(this.changed | 1);
    ConfirmDialog.showConfirmDialog(this.holder, this.title, this.message, this.confirmText, this.onConfirm, composer, changedFlags, this.flags);
    return b7.A_2.a;
  }
}
