/*
 * Writes values as JSON through an android.util.JsonWriter. It serves both as the context object
 * encoders add named fields to and as the context value encoders write bare values into.
 * encodeValue picks the output by runtime type in a fixed order: null, Number, arrays (byte arrays
 * as Base64), Collections, Maps with String keys, a registered object encoder, a registered value
 * encoder, enums, and finally the fallback. Object encoders and the fallback run between
 * beginObject and endObject and call back into the add methods, which write a name and then a
 * value. encodeField applies the ignoreNullValues rule to every named field, Map entries included.
 */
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

public final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
  /**
   * Final and set only to true in the constructor, so checkOpen passes on every call.
   */
  public final boolean open;
  /**
   * When true, a named field whose value is null is left out entirely, name included.
   */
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
    this.open = true;
    // Wraps the given Writer; nothing here flushes or closes it, so both stay the caller's job.
    this.writer = new JsonWriter(writer);
    // The maps are stored by reference, so later changes to the builder's maps are seen here.
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, int value) throws IOException {
    // Writes the name, then the value, so it must run inside an object, which encodeValue opens
    // before calling an object encoder; JsonWriter rejects a name outside an object.
    String name = descriptor.getName();
    checkOpen();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, long value) throws IOException {
    String name = descriptor.getName();
    checkOpen();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, double value) throws IOException {
    String name = descriptor.getName();
    checkOpen();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(String value) throws IOException {
    checkOpen();
    this.writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, boolean value) throws IOException {
    String name = descriptor.getName();
    checkOpen();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(boolean value) throws IOException {
    checkOpen();
    this.writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor descriptor, Object value) throws IOException {
    // Objects go through encodeField so the null rule and type dispatch apply, unlike the
    // primitive overloads, which always write.
    encodeField(descriptor.getName(), value);
    return this;
  }

  public final JsonEncoderContext encodeField(String name, Object value) throws IOException {
    // With nulls kept, the name is always written and null becomes JSON null, so field x holding
    // null writes "x":null; with ignoreNullValues set, the same call writes nothing.
    if (!this.ignoreNullValues) {
      checkOpen();
      JsonWriter jsonWriter = this.writer;
      jsonWriter.name(name);
      if (value == null) {
        jsonWriter.nullValue();
      } else {
        encodeValue(value);
      }
    } else if (value != null) {
      checkOpen();
      this.writer.name(name);
      encodeValue(value);
    }
    return this;
  }

  public final JsonEncoderContext encodeValue(Object value) throws IOException {
    // Nulls reaching here, such as array or collection elements, are always written as null,
    // because ignoreNullValues only governs named fields.
    if (value == null) {
      this.writer.nullValue();
      return this;
    } else if (value instanceof Number) {
      // Any boxed number is written by JsonWriter before the encoder lookup, so an encoder
      // registered for Integer is never consulted.
      this.writer.value((Number) value);
      return this;
    } else {
      boolean isArray = value.getClass().isArray();
      JsonWriter jsonWriter = this.writer;
      if (isArray) {
        if (value instanceof byte[]) {
          byte[] bytes = (byte[]) value;
          checkOpen();
          // Flag 2 is Base64.NO_WRAP, so the array becomes one unbroken string; for example, bytes
          // {1, 2, 3} become "AQID".
          jsonWriter.value(Base64.encodeToString(bytes, 2));
          return this;
        }
        // Primitive arrays are written element by element with no dispatch; object arrays recurse
        // so each element gets full type handling, null included.
        jsonWriter.beginArray();
        if (value instanceof int[]) {
          for (int element : (int[]) value) {
            jsonWriter.value(element);
          }
        } else if (value instanceof long[]) {
          for (long element : (long[]) value) {
            checkOpen();
            jsonWriter.value(element);
          }
        } else if (value instanceof double[]) {
          for (double element : (double[]) value) {
            jsonWriter.value(element);
          }
        } else if (value instanceof boolean[]) {
          for (boolean element : (boolean[]) value) {
            jsonWriter.value(element);
          }
        } else if (value instanceof Number[]) {
          // Each element recurses and lands in the null or Number branch.
          for (Number number : (Number[]) value) {
            encodeValue(number);
          }
        } else {
          for (Object element : (Object[]) value) {
            encodeValue(element);
          }
        }
        jsonWriter.endArray();
        return this;
      } else if (value instanceof Collection) {
        // Any Collection, Sets included, becomes a JSON array in its iteration order.
        jsonWriter.beginArray();
        for (Object element : (Collection) value) {
          encodeValue(element);
        }
        jsonWriter.endArray();
        return this;
      } else if (value instanceof Map) {
        jsonWriter.beginObject();
        // Entries become fields through encodeField, so ignoreNullValues drops null-valued entries
        // here as well.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
          Object key = entry.getKey();
          try {
            encodeField((String) key, entry.getValue());
          } catch (ClassCastException e) {
            // A non-String key fails the cast and is reported with its value and class; a null key
            // passes the cast, since casting null never fails.
            throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
          }
        }
        jsonWriter.endObject();
        return this;
      } else {
        Class<?> cls = value.getClass();
        // Lookup uses the exact runtime class, so a subclass of a registered type is not matched
        // and falls through.
        ObjectEncoder objectEncoder = this.objectEncoders.get(cls);
        if (objectEncoder != null) {
          jsonWriter.beginObject();
          // The encoder adds its fields to this same context, inside the object opened just above.
          objectEncoder.encode(value, this);
          jsonWriter.endObject();
          return this;
        }
        Class<?> cls2 = value.getClass();
        ValueEncoder valueEncoder = this.valueEncoders.get(cls2);
        if (valueEncoder != null) {
          // Value encoders write one bare value with no surrounding object.
          valueEncoder.encode(value, this);
          return this;
        } else if (value instanceof Enum) {
          // Numbered enums are written by number, other enums by name
          if (value instanceof NumberedEnum) {
            // For example, a constant whose getNumber returns 3 is written as 3.
            int number = ((NumberedEnum) value).getNumber();
            checkOpen();
            jsonWriter.value(number);
          } else {
            String name = ((Enum) value).name();
            checkOpen();
            jsonWriter.value(name);
          }
          return this;
        } else {
          jsonWriter.beginObject();
          // With the default ThrowingEncoder this throws EncodingException after the opening brace
          // is already in the output.
          this.fallbackEncoder.encode(value, this);
          jsonWriter.endObject();
          return this;
        }
      }
    }
  }

  /**
   * Throws IllegalStateException only when open is false.
   */
  public final void checkOpen() {
    if (!this.open) {
      throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
