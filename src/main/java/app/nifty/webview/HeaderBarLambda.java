/*
 * Lets the composer re-run ConfirmDialog by keeping every argument of one call as a final field.
 * Each invocation rebuilds the changed mask from the stored one and discards the integer it is
 * handed.
 */
package app.nifty.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart body: calls ConfirmDialog again with the captured arguments and the composer passed
 * in.
 */
public final class HeaderBarLambda implements Function2 {
  public final Modifier modifier;
  public final String title;
  public final String message;
  public final String confirmText;
  public final Function0 onConfirm;
  /**
   * The stored mask has its lowest bit forced on before each reuse; flags is passed on untouched.
   */
  public final int changed;
  public final int flags;

  public HeaderBarLambda(Modifier modifier, String title, String message, String confirmText, Function0 onConfirm, int changed, int flags) {
    this.modifier = modifier;
    this.title = title;
    this.message = message;
    this.confirmText = confirmText;
    this.onConfirm = onConfirm;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Both arguments are cast before use. A non-Composer first argument or a non-Integer second
    // argument throws ClassCastException, a null second argument throws NullPointerException, and
    // the Integer's value itself is discarded.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // For example, a captured changed of 6 becomes 7 before updateChangedFlags sees it.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    ConfirmDialogKt.ConfirmDialog(this.modifier, this.title, this.message, this.confirmText, this.onConfirm, composer, changedFlags, this.flags);
    return Unit.INSTANCE;
  }
}
