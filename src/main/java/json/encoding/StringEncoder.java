package json.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Value encoder: writes the string as a bare value, with no field name and no object around it.
 */
public final class StringEncoder implements ValueEncoder {
  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    String str = (String) obj;
    ((ValueEncoderContext) obj2).add(str);
  }
}
