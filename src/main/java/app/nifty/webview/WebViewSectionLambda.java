/*
 * Restart body for SnackbarHelperKt.SnackbarHost: it repeats that call with the stored modifier
 * and SnackbarHostState, the composer passed in and a rebuilt changed mask.
 */
package app.nifty.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material.SnackbarHostState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewSectionLambda implements Function2 {
  public final Modifier modifier;
  /**
   * The same SnackbarHostState instance is reused on every re-run.
   */
  public final SnackbarHostState snackbarHost;
  public final int changed;
  public final int flags;

  public WebViewSectionLambda(Modifier modifier, SnackbarHostState snackbarHost, int changed, int flags) {
    this.modifier = modifier;
    this.snackbarHost = snackbarHost;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The casts throw for wrong types, and the Integer's value is discarded.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // Bit 0 of the stored mask is set first; flags passes unchanged.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    SnackbarHelperKt.SnackbarHost(this.modifier, this.snackbarHost, composer, changedFlags, this.flags);
    return Unit.INSTANCE;
  }
}
