package json.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Value encoder: writes the Boolean as a bare value; any other type fails the cast.
 */
public final class BooleanEncoder implements ValueEncoder {
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    Boolean bool = (Boolean) obj;
    ((ValueEncoderContext) obj2).add(bool);
  }
}
