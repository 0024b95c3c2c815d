/*
 * Runs two drawing passes, each gated by its own animated alpha: first the content pass read from
 * $overlayAlpha, then PlaceholderHelper.paintPlaceholder read from $placeholderAlpha. Each pass
 * has three bands. Below 0.01 the pass is skipped. From 0.01 to 0.99 it runs between canvas.p and
 * canvas.k, after paint.c is given the alpha. Above 0.99 it runs directly. The value returned by
 * paintPlaceholder is kept in $overlayPaintBitmap and fed back on the next draw, together with the
 * size and layout direction recorded at the end of this one.
 */
package app.nifty.webview;

import E0.D0_2;

import T.k0_2;
import T.p1_2;

import u.n0_2;

public final class DrawWithContentLambda implements o7.l_2 {
  public final m0.N_2 $paint;
  public final Fade $fadeEffect;
  public final m0.X_2 $overlayBrush;
  public final long $placeholderColor;
  public final k0_2 $progressAnimatable;
  public final D0_2 $overlayPaintBitmap;
  public final p1_2 $placeholderAlpha;
  public final p1_2 $overlayAlpha;
  public final D0_2 $lastLayoutDirection;
  public final D0_2 $lastSize;

  public DrawWithContentLambda(m0.N_2 paint, D0_2 overlayPaintBitmap, m0.X_2 overlayBrush, long placeholderColor, Fade fadeEffect, D0_2 lastLayoutDirection, D0_2 lastSize, n0_2.d_2 overlayAlpha, n0_2.d_2 placeholderAlpha, k0_2 progressAnimatable) {
    this.$paint = paint;
    this.$overlayPaintBitmap = overlayPaintBitmap;
    this.$overlayBrush = overlayBrush;
    this.$placeholderColor = placeholderColor;
    this.$fadeEffect = fadeEffect;
    this.$lastLayoutDirection = lastLayoutDirection;
    this.$lastSize = lastSize;
    this.$overlayAlpha = overlayAlpha;
    this.$placeholderAlpha = placeholderAlpha;
    this.$progressAnimatable = progressAnimatable;
  }

  @Override
  public final Object j(Object obj) {
    o0.b_2 scope = (o0.b_2) obj;
    p7.k_2.f("$this$drawWithContent", scope);
    p1_2 overlayAlpha = this.$overlayAlpha;
    // Read once for the band test; the branches below read the state again rather than reuse
    // contentAlpha.
    float contentAlpha = ((Number) overlayAlpha.getValue()).floatValue();
    m0.N_2 paint = this.$paint;
    // Partially visible content is drawn into a layer with the paint's alpha
    if (0.01F <= contentAlpha && contentAlpha <= 0.99F) {
      paint.c(((Number) overlayAlpha.getValue()).floatValue());
      m0.t_2 canvas = scope.j0().a();
      canvas.p(A7.v_2.b(0L, scope.b()), paint);
      scope.p1();
      canvas.k();
    } else if (((Number) overlayAlpha.getValue()).floatValue() >= 0.99F) {
      // Reached only for alpha above 0.99, since 0.99 itself takes the branch above. An alpha
      // below 0.01, such as 0.005, matches neither branch, so scope.p1 is not called on this draw.
      scope.p1();
    }

    p1_2 placeholderAlpha = this.$placeholderAlpha;
    float placeholderAlphaValue = ((Number) placeholderAlpha.getValue()).floatValue();
    D0_2 overlayPaintBitmap = this.$overlayPaintBitmap;
    D0_2 lastLayoutDirection = this.$lastLayoutDirection;
    D0_2 lastSize = this.$lastSize;
    // Same three bands for the placeholder: 0.5 paints between canvas.p and canvas.k, 1.0 paints
    // directly, and 0.0 skips painting and leaves $overlayPaintBitmap holding its old value.
    if (0.01F <= placeholderAlphaValue && placeholderAlphaValue <= 0.99F) {
      paint.c(((Number) placeholderAlpha.getValue()).floatValue());
      m0.t_2 canvas = scope.j0().a();
      canvas.p(A7.v_2.b(0L, scope.b()), paint);
      // paintPlaceholder receives the value stored by the previous call plus the previous layout
      // direction and size, and its return replaces the stored value.
      overlayPaintBitmap.a = PlaceholderHelper.paintPlaceholder(scope, this.$overlayBrush, this.$placeholderColor, this.$fadeEffect, this.$progressAnimatable.i(), (m0.L_2) overlayPaintBitmap.a, (Z0.k_2) lastLayoutDirection.a, (l0.f_2) lastSize.a);
      canvas.k();
    } else if (((Number) placeholderAlpha.getValue()).floatValue() >= 0.99F) {
      overlayPaintBitmap.a = PlaceholderHelper.paintPlaceholder(scope, this.$overlayBrush, this.$placeholderColor, this.$fadeEffect, this.$progressAnimatable.i(), (m0.L_2) overlayPaintBitmap.a, (Z0.k_2) lastLayoutDirection.a, (l0.f_2) lastSize.a);
    }

    // Recorded only after both passes, so paintPlaceholder on this draw still sees the size and
    // direction of the last draw; moving these two lines up would hand it the current ones.
    lastSize.a = new l0.f_2(scope.b());
    lastLayoutDirection.a = scope.getLayoutDirection();
    return b7.A_2.a;
  }
}
