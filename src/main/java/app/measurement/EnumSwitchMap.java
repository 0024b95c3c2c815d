/*
 * Lookup table sized to StateKind's values that maps positions 0 to 3 to case numbers 1 to 4; any
 * position beyond those stays 0.
 */
package app.measurement;

public final class EnumSwitchMap
{
  public static final int[] $SwitchMap$app$measurement$StateKind = new int[StateKind.values().length];

  static {
    try {
      $SwitchMap$app$measurement$StateKind[0] = 1;
    } catch (NoSuchFieldError unused) {}
    try {
      $SwitchMap$app$measurement$StateKind[1] = 2;
    } catch (NoSuchFieldError unused) {}
    try {
      $SwitchMap$app$measurement$StateKind[2] = 3;
    } catch (NoSuchFieldError unused) {}
    try {
      $SwitchMap$app$measurement$StateKind[3] = 4;
    } catch (NoSuchFieldError unused) {}
  }
}
