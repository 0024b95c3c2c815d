/*
 * Re-runs ConfirmDismissDialog from its stored fields, adding the composer it is given and a
 * recomputed changed mask. The object holds no other state, so every invocation repeats the same
 * call.
 */
package app.nifty.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart body for ConfirmDismissDialog. Both button texts and both callbacks are passed through
 * unchanged, in order.
 */
public final class WebViewContentLambda implements Function2 {
  public final Modifier modifier;
  public final String title;
  public final String message;
  public final String confirmText;
  public final String dismissText;
  public final Function0 onConfirm;
  public final Function0 onDismiss;
  public final int changed;
  /**
   * Forwarded as is; of the stored values, only changed is altered before the call.
   */
  public final int flags;

  public WebViewContentLambda(Modifier modifier, String title, String message, String confirmText, String dismissText, Function0 onConfirm, Function0 onDismiss, int changed, int flags) {
    this.modifier = modifier;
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
  public final Object invoke(Object obj, Object obj2) {
    // The casts fail with ClassCastException for other types, and with NullPointerException when
    // the second argument is null; the unboxed value is not used.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // A captured 0 gives 1 to updateChangedFlags, while a captured 3 stays 3 because bit 0 is
    // already set.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    ConfirmDialogKt.ConfirmDismissDialog(this.modifier, this.title, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, composer, changedFlags, this.flags);
    return Unit.INSTANCE;
  }
}
