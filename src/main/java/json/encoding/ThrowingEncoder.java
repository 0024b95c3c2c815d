package json.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object obj, Object obj2) {
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Always throws, naming the type's canonical class name, so any type that reaches this
    // fallback fails encoding.
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
