/*
 * Two-argument callback chosen by kind. Kind 0 null-checks its name and ignores the map. Other
 * kinds act as a fold step that keeps the first F0_2 seen.
 */
package home;

import A7.F0_2;

import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PairLambda implements Function2 {
  public final int kind;

  public PairLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    f7.h_2.a_2 element;
    switch (this.kind) {
      case 0:
        String name = (String) obj;
        Map map = (Map) obj2;
        Intrinsics.checkNotNullParameter(name, "<unused var>");
        return kotlin.Unit.INSTANCE;
      default:
        F0_2 found = (F0_2) obj;
        element = (f7.h_2.a_2) obj2;
        // A non-null found is returned as is. Otherwise element is returned if it is an F0_2, or
        // null if not. For example, (null, an F0_2 e) gives e, and (x, e) gives x.
        return found == null ? element instanceof F0_2 ? (F0_2) element : null : found;
    }
  }
}
