/*
 * Restarts NotificationDot with the stored modifier and flags plus a changed mask rebuilt from the
 * stored one.
 */
package app.nifty.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart body for AppBarKt.NotificationDot, which takes only the modifier.
 */
public final class WebViewHostLambda implements Function2 {
  public final Modifier modifier;
  /**
   * Lowest bit forced on before reuse: 0 becomes 1, and 1 stays 1.
   */
  public final int changed;
  public final int flags;

  public WebViewHostLambda(Modifier modifier, int changed, int flags) {
    this.modifier = modifier;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Both casts throw for wrong types, and the Integer's value is discarded.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    AppBarKt.NotificationDot(this.modifier, composer, changedFlags, this.flags);
    return Unit.INSTANCE;
  }
}
