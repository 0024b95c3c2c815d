package json.encoding;

import java.io.IOException;

/**
 * Value encoder: writes the Boolean as a bare value; any other type fails the cast.
 */
public final class BooleanEncoder implements s5.e_2 {
  @Override
  public final void a(Object obj, Object obj2) throws IOException {
    Boolean bool = (Boolean) obj;
    ((s5.f_2) obj2).f(bool);
  }
}
