package json.encoding;

import java.io.IOException;

/**
 * Value encoder: writes the string as a bare value, with no field name and no object around it.
 */
public final class StringEncoder implements s5.e_2 {
  @Override
  public final void a(Object obj, Object obj2) throws IOException {
    String str = (String) obj;
    ((s5.f_2) obj2).d(str);
  }
}
