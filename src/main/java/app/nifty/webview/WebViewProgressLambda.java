/*
 * Restart body for AppBarKt.TopBar: each invocation calls TopBar again with the seven stored
 * arguments in their stored order, then the composer it is given, a changed mask rebuilt from the
 * stored one, and the stored flags.
 */
package app.nifty.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WebViewProgressLambda implements Function2 {
  public final Modifier modifier;
  /**
   * bg and fg are forwarded as raw long values; no conversion happens here.
   */
  public final long bg;
  public final long fg;
  public final float elevation;
  public final Function2 navigationIcon;
  public final Function2 title;
  public final Function3 action;
  public final int changed;
  /**
   * Passed through unchanged on every re-run.
   */
  public final int flags;

  public WebViewProgressLambda(Modifier modifier, long bg, long fg, float elevation, Function2 navigationIcon, Function2 title, Function3 action, int changed, int flags) {
    this.modifier = modifier;
    this.bg = bg;
    this.fg = fg;
    this.elevation = elevation;
    this.navigationIcon = navigationIcon;
    this.title = title;
    this.action = action;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The casts throw for wrong argument types; the second argument's value is ignored.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // Sets bit 0 of the stored mask first, e.g. 4 becomes 5.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    AppBarKt.TopBar(this.modifier, this.bg, this.fg, this.elevation, this.navigationIcon, this.title, this.action, composer, changedFlags, this.flags);
    return Unit.INSTANCE;
  }
}
