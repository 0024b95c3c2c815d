package json.encoding;

import com.google.firebase.encoders.EncodingException;

public final class ThrowingEncoder implements s5.c_2 {
  @Override
  public final void a(Object obj, Object obj2) {
    s5.d_2 context = (s5.d_2) obj2;
    // Always throws, naming the type's canonical class name, so any type that reaches this
    // fallback fails encoding.
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
