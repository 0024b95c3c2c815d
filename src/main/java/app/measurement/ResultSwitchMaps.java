/*
 * Three lookup tables that map positions to case numbers. arrayMapping is sized by
 * IntEnums.values(3), statusMapping by IntEnums.values(5), and the last by d6_2's values;
 * positions not set stay 0.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.d6_2;

import support.IntEnums;

public final class ResultSwitchMaps
{

  public static final int[] arrayMapping = new int[IntEnums.values(3).length];
  public static final int[] statusMapping = new int[IntEnums.values(5).length];
  public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$d6_2 = new int[d6_2.values().length];

  static {
    try {
      // arrayMapping maps position 2 to 1 and position 1 to 2; position 0 stays 0.
      arrayMapping[2] = 1;
    } catch (NoSuchFieldError unused) {}
    try {
      arrayMapping[1] = 2;
    } catch (NoSuchFieldError unused) {}
    try {
      statusMapping[1] = 1;
    } catch (NoSuchFieldError unused) {}
    try {
      statusMapping[2] = 2;
    } catch (NoSuchFieldError unused) {}
    try {
      statusMapping[3] = 3;
    } catch (NoSuchFieldError unused) {}
    try {
      statusMapping[4] = 4;
    } catch (NoSuchFieldError unused) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$d6_2[0] = 1;
    } catch (NoSuchFieldError unused) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$d6_2[1] = 2;
    } catch (NoSuchFieldError unused) {}
    try {
      // Positions 4 and 3 map to 3 and 4, so case numbers here do not follow position order, and
      // position 2 stays 0.
      $SwitchMap$com$google$android$gms$internal$measurement$d6_2[4] = 3;
    } catch (NoSuchFieldError unused) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$d6_2[3] = 4;
    } catch (NoSuchFieldError unused) {}
  }
}
