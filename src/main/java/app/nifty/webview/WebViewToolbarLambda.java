/*
 * Restart body for SnackbarHelperKt.SnackbarContent: it repeats that call with the stored modifier
 * and SnackbarData, the composer passed in and a rebuilt changed mask.
 */
package app.nifty.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material.SnackbarData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewToolbarLambda implements Function2 {
  public final Modifier modifier;
  /**
   * Captured once, so every re-run shows this same SnackbarData object.
   */
  public final SnackbarData data;
  public final int changed;
  public final int flags;

  public WebViewToolbarLambda(Modifier modifier, SnackbarData data, int changed, int flags) {
    this.modifier = modifier;
    this.data = data;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The casts throw for wrong types, and the second argument's value is ignored.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // For example, a stored 0 becomes 1 here.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    SnackbarHelperKt.SnackbarContent(this.modifier, this.data, composer, changedFlags, this.flags);
    return Unit.INSTANCE;
  }
}
