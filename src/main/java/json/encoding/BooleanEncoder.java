/*
 * Writes a Boolean as a bare JSON value, with no field name, through the context's add.
 */
package json.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder {
  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    // A null value fails when it is unboxed for add.
    Boolean bool = (Boolean) value;
    ((ValueEncoderContext) encoderContext).add(bool);
  }
}
