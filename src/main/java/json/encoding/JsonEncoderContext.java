package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Writes JSON through JsonWriter. It serves both as the field context for object encoders and as
 * the value context for value encoders.
 */
public final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
  public final boolean open;
  public final boolean ignoreNullValues;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  public final JsonWriter writer;

  public JsonEncoderContext(
      Writer writer,
      HashMap objectEncoders,
      HashMap valueEncoders,
      ThrowingEncoder fallbackEncoder,
      boolean ignoreNullValues) {
    // Final and always true, so checkOpen never throws for this instance.
    this.open = true;
    this.writer = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /**
   * Writes the name before the value, since JsonWriter needs a name first inside an object. The
   * other field methods use the same order.
   */
  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, int i) throws IOException {
    String name = descriptor.getName();
    checkOpen();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(i);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, long j) throws IOException {
    String name = descriptor.getName();
    checkOpen();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(j);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, double d) throws IOException {
    String name = descriptor.getName();
    checkOpen();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(d);
    return this;
  }

  @Override
  public final ValueEncoderContext add(String str) throws IOException {
    checkOpen();
    this.writer.value(str);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, boolean z) throws IOException {
    String name = descriptor.getName();
    checkOpen();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(z);
    return this;
  }

  @Override
  public final ValueEncoderContext add(boolean z) throws IOException {
    checkOpen();
    this.writer.value(z);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, Object obj) throws IOException {
    encodeField(descriptor.getName(), obj);
    return this;
  }

  /**
   * With ignoreNullValues set, a null field is dropped entirely, name included. Otherwise it is
   * written as the name followed by null.
   */
  public final JsonEncoderContext encodeField(String str, Object obj) throws IOException {
    if (!this.ignoreNullValues) {
      checkOpen();
      JsonWriter jsonWriter = this.writer;
      jsonWriter.name(str);
      if (obj == null) {
        jsonWriter.nullValue();
      } else {
        encodeValue(obj);
      }
    } else if (obj != null) {
      checkOpen();
      this.writer.name(str);
      encodeValue(obj);
    }
    return this;
  }

  /**
   * Dispatch order matters: null, Number, arrays, Collection, Map, registered object encoder,
   * value encoder, enum, then the fallback. A Map or Collection therefore never reaches a
   * registered encoder.
   */
  public final JsonEncoderContext encodeValue(Object obj) throws IOException {
    if (obj == null) {
      this.writer.nullValue();
      return this;
    } else if (obj instanceof Number) {
      this.writer.value((Number) obj);
      return this;
    } else {
      boolean isArray = obj.getClass().isArray();
      JsonWriter jsonWriter = this.writer;
      if (isArray) {
        // A byte[] becomes one Base64 string, not an array of numbers. Flag 2 is Base64.NO_WRAP,
        // so the string has no line breaks.
        if (obj instanceof byte[]) {
          byte[] bArr = (byte[]) obj;
          checkOpen();
          jsonWriter.value(Base64.encodeToString(bArr, 2));
          return this;
        }
        jsonWriter.beginArray();
        if (obj instanceof int[]) {
          for (int i2 : (int[]) obj) {
            jsonWriter.value(i2);
          }
        } else if (obj instanceof long[]) {
          for (long j : (long[]) obj) {
            checkOpen();
            jsonWriter.value(j);
          }
        } else if (obj instanceof double[]) {
          for (double d : (double[]) obj) {
            jsonWriter.value(d);
          }
        } else if (obj instanceof boolean[]) {
          for (boolean z : (boolean[]) obj) {
            jsonWriter.value(z);
          }
        } else if (obj instanceof Number[]) {
          for (Number number : (Number[]) obj) {
            encodeValue(number);
          }
        } else {
          for (Object element : (Object[]) obj) {
            encodeValue(element);
          }
        }
        jsonWriter.endArray();
        return this;
      } else if (obj instanceof Collection) {
        jsonWriter.beginArray();
        for (Object element : (Collection) obj) {
          encodeValue(element);
        }
        jsonWriter.endArray();
        return this;
      } else if (obj instanceof Map) {
        jsonWriter.beginObject();
        // Keys must be Strings. Values go through encodeField, so null values follow
        // ignoreNullValues.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
          Object key = entry.getKey();
          try {
            encodeField((String) key, entry.getValue());
          } catch (ClassCastException e) {
            // A non-String key is reported as an EncodingException, with the ClassCastException as
            // its cause.
            throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
          }
        }
        jsonWriter.endObject();
        return this;
      } else {
        Class<?> cls = obj.getClass();
        // Lookup uses the exact runtime class, so a subclass of a registered type does not match.
        ObjectEncoder objectEncoder = this.objectEncoders.get(cls);
        if (objectEncoder != null) {
          // Object encoders write fields only; the surrounding braces are added here.
          jsonWriter.beginObject();
          objectEncoder.encode(obj, this);
          jsonWriter.endObject();
          return this;
        }
        Class<?> cls2 = obj.getClass();
        ValueEncoder valueEncoder = this.valueEncoders.get(cls2);
        // This check runs before the enum branch, so a value encoder registered for an enum class
        // wins over name or number output.
        if (valueEncoder != null) {
          valueEncoder.encode(obj, this);
          return this;
        } else if (obj instanceof Enum) {
          // Numbered enums are written by number, other enums by name
          if (obj instanceof NumberedEnum) {
            int number = ((NumberedEnum) obj).getNumber();
            checkOpen();
            jsonWriter.value(number);
          } else {
            String name = ((Enum) obj).name();
            checkOpen();
            jsonWriter.value(name);
          }
          return this;
        } else {
          // With the default fallback this call throws, so an unregistered type ends the whole
          // encoding.
          jsonWriter.beginObject();
          this.fallbackEncoder.encode(obj, this);
          jsonWriter.endObject();
          return this;
        }
      }
    }
  }

  /**
   * Throws IllegalStateException whenever open is false.
   */
  public final void checkOpen() {
    if (!this.open) {
      throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
