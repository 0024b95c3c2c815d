/*
 * Fallback object encoder that rejects every value it receives by throwing EncodingException
 * naming the value's class.
 */
package json.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object value, Object encoderContext) {
    ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
    // getCanonicalName returns null for anonymous and local classes, so the message then ends in
    // "null"; a null value throws NullPointerException instead.
    throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
  }
}
