/*
 * Holds the settings for JSON encoding: a table of object encoders and a table of value encoders,
 * both keyed by class, plus a null-skipping flag and a fallback. Each registration here puts a
 * class in one table and removes it from the other, so the latest registration decides whether
 * instances become a JSON object or a bare value. The constructor seeds String, Boolean and Date
 * as value types.
 */
package json.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {
  /**
   * Shared by every builder, and throws for any type it is asked to encode.
   */
  public static final ThrowingEncoder DEFAULT_FALLBACK_ENCODER = new ThrowingEncoder();
  public static final StringEncoder STRING_ENCODER = new StringEncoder();
  public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
  public static final DateEncoder DATE_ENCODER = new DateEncoder();
  public boolean ignoreNullValues = false;
  /**
   * Used for classes found in neither table and not handled by a built-in rule.
   */
  public final ThrowingEncoder fallbackEncoder = DEFAULT_FALLBACK_ENCODER;
  public final HashMap objectEncoders = new HashMap<>();
  public final HashMap valueEncoders = new HashMap<>();

  public static final class DateEncoder implements ValueEncoder {
    public static final SimpleDateFormat DATE_FORMAT;

    static {
      // Millisecond precision with a literal Z suffix, and the zone is set to UTC just after so
      // the Z is accurate; for example, epoch 0 formats as 1970-01-01T00:00:00.000Z.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      DATE_FORMAT = simpleDateFormat;
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
      Date date = (Date) value;
      ((ValueEncoderContext) encoderContext).add(DATE_FORMAT.format(date));
    }
  }

  public JsonDataEncoderBuilder() {
    // Built-in types are written as plain values, not as objects
    this.valueEncoders.put(String.class, STRING_ENCODER);
    // Removing from a fresh map changes nothing, but it keeps each seeded type in only one table.
    this.objectEncoders.remove(String.class);
    this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
    this.objectEncoders.remove(Boolean.class);
    this.valueEncoders.put(Date.class, DATE_ENCODER);
    this.objectEncoders.remove(Date.class);
  }

  public final JsonDataEncoderBuilder registerEncoder(Class cls, ObjectEncoder objectEncoder) {
    this.objectEncoders.put(cls, objectEncoder);
    // Makes a later registration override a seeded value encoder, e.g. registering for String
    // turns strings into JSON objects; returns this so calls can be chained.
    this.valueEncoders.remove(cls);
    return this;
  }
}
