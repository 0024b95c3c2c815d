package app.nifty.webview;

/**
 * Restart body for AppBarKt.TopBar. Colors, elevation and slots pass through unchanged, in
 * signature order.
 */
public final class WebViewProgressLambda implements o7.p_2 {
  public final f0.h_2 holder;
  public final long bg;
  public final long fg;
  public final float elevation;
  public final o7.p_2 navigationIcon;
  public final o7.p_2 actions;
  public final o7.q_2 content;
  public final int changed;
  public final int flags;

  public WebViewProgressLambda(f0.h_2 holder, long bg, long fg, float elevation, o7.p_2 navigationIcon, o7.p_2 actions, o7.q_2 content, int changed, int flags) {
    this.holder = holder;
    this.bg = bg;
    this.fg = fg;
    this.elevation = elevation;
    this.navigationIcon = navigationIcon;
    this.actions = actions;
    this.content = content;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object h(Object obj, Object obj2) {
    T.i_2 composer = (T.i_2) obj;
    ((Integer) obj2).intValue();
    // Bit 0 is set regardless; for example, 10 becomes 11.
    int changedFlags = w0.c_2.p(this.changed | 1);
    AppBarKt.TopBar(this.holder, this.bg, this.fg, this.elevation, this.navigationIcon, this.actions, this.content, composer, changedFlags, this.flags);
    return b7.A_2.a;
  }
}
