/*
 * Writes a String as a bare JSON string value, with no field name, through the context.
 */
package json.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {
  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    // Any non-String value throws ClassCastException here.
    String str = (String) value;
    ((ValueEncoderContext) encoderContext).add(str);
  }
}
