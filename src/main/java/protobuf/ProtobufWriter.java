/*
 * Writes objects in protocol buffer wire format to the stream in out. encodeField passes each
 * value to writeObject, which dispatches on runtime type. Text and byte arrays become
 * length-delimited fields, collections become repeated fields, and maps become repeated key/value
 * entry messages. Doubles and floats become fixed little-endian bytes, and integers, booleans and
 * enums become varints; other objects go through a registered ObjectEncoder, a ValueEncoder or the
 * fallback encoder. Field numbers come from each descriptor's ProtobufAnnotation. Nested messages
 * are encoded twice and out is swapped meanwhile, so one instance must not be used by two threads
 * at once.
 */
package protobuf;

import encoders.DataEncoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import support.EncodingSupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufWriter implements DataEncoder {
    /**
     * This field is not final because writeNested points it at a counting stream while measuring
     * and restores it afterwards.
     */
    public OutputStream out;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * One context is reused for every ValueEncoder call, and writeObject overwrites its nested,
     * field and skipDefault values before each use.
     */
    public final ValueEncoderContext context = new ValueEncoderContext(this);
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * The key and value descriptors carry field numbers 1 and 2 and are built once, when the class
     * loads.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;

    static {
        FieldDescriptor.Builder keyBuilder = new FieldDescriptor.Builder("key");
        FieldConfig keyConfig = new FieldConfig();
        keyConfig.tag = 1;
        KEY_DESCRIPTOR = EncodingSupport.buildFieldDescriptor(keyConfig, keyBuilder);
        FieldDescriptor.Builder valueBuilder = new FieldDescriptor.Builder("value");
        FieldConfig valueConfig = new FieldConfig();
        valueConfig.tag = 2;
        VALUE_DESCRIPTOR = EncodingSupport.buildFieldDescriptor(valueConfig, valueBuilder);
        MAP_ENTRY_ENCODER = new MapEntryEncoder();
    }

    public ProtobufWriter(ByteArrayOutputStream out, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws EncodingException when the descriptor has no ProtobufAnnotation, so every field that
     * gets written must be annotated.
     */
    public static int getFieldNumber(FieldDescriptor descriptor) {
        ProtobufAnnotation annotation = (ProtobufAnnotation) descriptor.properties.get(ProtobufAnnotation.class);
        if(annotation != null) {
            return ((FieldConfig.AnnotationImpl) annotation).tag;
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    @Override
    public final DataEncoder encodeField(FieldDescriptor descriptor, Object value) throws IOException {
        // Defaults are always skipped at this level: null, empty text, zero numbers and false
        // write nothing.
        this.writeObject(descriptor, value, true);
        return this;
    }

    public final void writeDouble(FieldDescriptor descriptor, double value, boolean skipDefault) throws IOException {
        // Because -0.0 == 0.0 in Java, negative zero is skipped too; NaN is not equal to 0.0, so
        // it is written.
        if(skipDefault && value == 0.0D) {
            return;
        }

        // The key is the field number shifted left three bits with wire type 1; for example, field
        // 3 gives 3 << 3 | 1 = 25.
        this.writeVarint32(getFieldNumber(descriptor) << 3 | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    /**
     * Writes a wire-type-0 key and then the value. A negative int is written from its 32 unsigned
     * bits, so -1 becomes the five bytes FF FF FF FF 0F.
     */
    public final void writeVarintField(FieldDescriptor descriptor, int value, boolean skipDefault) throws IOException {
        if(skipDefault && value == 0) {
            return;
        }

        ProtobufAnnotation annotation = (ProtobufAnnotation) descriptor.properties.get(ProtobufAnnotation.class);
        if(annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        } else {
            this.writeVarint32(((FieldConfig.AnnotationImpl) annotation).tag << 3);
            this.writeVarint32(value);
        }
    }

    @Override
    public final DataEncoder encodeBoolean(FieldDescriptor descriptor, boolean value) throws IOException {
        // true is written as 1, and false is skipped as the default.
        this.writeVarintField(descriptor, value?1:0, true);
        return this;
    }

    @Override
    public final DataEncoder encodeDouble(FieldDescriptor descriptor, double value) throws IOException {
        this.writeDouble(descriptor, value, true);
        return this;
    }

    @Override
    public final DataEncoder encodeInt(FieldDescriptor descriptor, int value) throws IOException {
        this.writeVarintField(descriptor, value, true);
        return this;
    }

    @Override
    public final DataEncoder encodeLong(FieldDescriptor descriptor, long value) throws IOException {
        // Zero is always skipped here, since this method has no skipDefault option; a negative
        // long takes ten varint bytes.
        if(value != 0L) {
            ProtobufAnnotation annotation = (ProtobufAnnotation) descriptor.properties.get(ProtobufAnnotation.class);
            if(annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }

            this.writeVarint32(((FieldConfig.AnnotationImpl) annotation).tag << 3);
            this.writeVarint64(value);
        }

        return this;
    }

    public final void writeObject(FieldDescriptor descriptor, Object value, boolean skipDefault) throws IOException {
        if(value == null) {
            return;
        }

        if(value instanceof CharSequence) {
            CharSequence text = (CharSequence) value;
            if(skipDefault && text.length() == 0) {
                return;
            }

            // The length prefix counts UTF-8 bytes, not characters: ASCII letters take one byte
            // each, while é takes two.
            this.writeVarint32(getFieldNumber(descriptor) << 3 | 2);
            byte[] bytes = text.toString().getBytes(UTF8);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
        } else if(value instanceof Collection) {
            // Each element is written under the same field number with skipDefault false, so zero
            // or empty elements keep their place; an empty collection writes nothing.
            for (Object item : (Collection<?>) value) {
                writeObject(descriptor, item, false);
            }
        } else if(value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry becomes a nested message with skipDefault false, so even an entry
                // that encodes to zero bytes still writes its key and a zero length.
                writeNested(MAP_ENTRY_ENCODER, descriptor, entry, false);
            }
        } else if(value instanceof Double) {
            this.writeDouble(descriptor, ((Double) value).doubleValue(), skipDefault);
        } else if(value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            if(!skipDefault || floatValue != 0.0F) {
                this.writeVarint32(getFieldNumber(descriptor) << 3 | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
        } else {
            long number;
            if(value instanceof Number) {
                // Doubles and Floats are handled above; any other Number goes through longValue,
                // so a fractional part is dropped.
                number = ((Number) value).longValue();
                if(skipDefault && number == 0L) {
                    return;
                }

                ProtobufAnnotation annotation = (ProtobufAnnotation) descriptor.properties.get(ProtobufAnnotation.class);
                if(annotation == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }

                this.writeVarint32(((FieldConfig.AnnotationImpl) annotation).tag << 3);
                this.writeVarint64(number);
            } else if(value instanceof Boolean) {
                this.writeVarintField(descriptor, ((Boolean) value).booleanValue()?1:0, skipDefault);
            } else if(value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                if(skipDefault && bytes.length == 0) {
                    return;
                }

                this.writeVarint32(getFieldNumber(descriptor) << 3 | 2);
                this.writeVarint32(bytes.length);
                this.out.write(bytes);
            } else {
                Class cls;
                ObjectEncoder objectEncoder;
                cls = value.getClass();
                // Lookup is by exact class, so a subclass of a registered type does not match. The
                // order is object encoders first, then value encoders, then enums, then the
                // fallback.
                objectEncoder = (ObjectEncoder) this.objectEncoders.get(cls);
                if(objectEncoder != null) {
                    this.writeNested(objectEncoder, descriptor, value, skipDefault);
                } else {
                    ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
                    if(valueEncoder != null) {
                        ValueEncoderContext valueContext = this.context;
                        // A ValueEncoder writes through the shared context, so the context must
                        // describe this field before encode is called.
                        valueContext.nested = false;
                        valueContext.field = descriptor;
                        valueContext.skipDefault = skipDefault;
                        valueEncoder.encode(value, valueContext);
                    } else if(value instanceof ProtoEnum) {
                        number = (long) ((ProtoEnum) value).getNumber();
                        // skipDefault is forced to true here, so enum number 0 is never written,
                        // even inside a collection.
                        this.writeVarintField(descriptor, (int) number, true);
                    } else if(value instanceof Enum) {
                        // Plain enums use their ordinal, so reordering the constants changes the
                        // encoded values.
                        number = (long) ((Enum) value).ordinal();
                        this.writeVarintField(descriptor, (int) number, true);
                    } else {
                        this.writeNested(this.fallbackEncoder, descriptor, value, skipDefault);
                    }
                }
            }
        }

    }

    // The first pass only counts the encoded size so it can be written as the length prefix.
    public final void writeNested(ObjectEncoder encoder, FieldDescriptor descriptor, Object value, boolean skipDefault) throws IOException {
        // The counter only tallies the bytes of the measuring pass, and its count becomes the
        // length prefix.
        CountingOutputStream counter = new CountingOutputStream();
        counter.count = 0L;
        long size;
        try {
            // The real stream is restored in finally, so an encoder that throws does not leave
            // later writes going to the counter.
            OutputStream out = this.out;
            this.out = counter;

            try {
                encoder.encode(value, this);
            } finally {
                this.out = out;
            }

            size = counter.count;
        } catch (Throwable error) {
            // A close failure is attached to the original error as a suppressed exception, and the
            // original error is rethrown.
            try {
                counter.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }

            throw error;
        }

        counter.close();
        // With skipDefault set and an empty result, the field is left out entirely. Otherwise the
        // key and length are written, then a second encode runs, which must produce exactly the
        // bytes that were counted.
        if(!skipDefault || size != 0L) {
            this.writeVarint32(getFieldNumber(descriptor) << 3 | 2);
            this.writeVarint64(size);
            encoder.encode(value, this);
        }
    }

    // Base-128 varint, lowest 7 bits first.
    public final void writeVarint32(int value) throws IOException {
        // The loop runs while any bit above the low seven is set, and the unsigned shift ends it
        // after at most five bytes. For example, 300 writes 0xAC (44 | 0x80) and then 0x02.
        while((value & -128) != 0) {
            this.out.write(value & 127 | 128);
            value >>>= 7;
        }

        this.out.write(value & 127);
    }

    public final void writeVarint64(long value) throws IOException {
        // Uses the same scheme for long, where a negative value ends after ten bytes.
        while((value & -128L) != 0L) {
            this.out.write((int) value & 127 | 128);
            value >>>= 7;
        }

        this.out.write((int) value & 127);
    }
}
