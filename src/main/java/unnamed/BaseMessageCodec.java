/*
 * Turns values into tagged bytes and back: encodeMessage and decodeMessage wrap writeValue and
 * readValue, which recurse for list elements. Both recursive calls go through the overridable
 * methods, so a subclass's own types also work inside lists. Sizes take one, three or five bytes,
 * and numbers are written low byte first, so decoding must read the buffer as little-endian.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Flutter's standard message codec for the types that the plugin messages carry: a type byte, then
 * the value, little-endian. Subclasses add their own types through writeValue and readValueOfType.
 */
public class BaseMessageCodec {
   public ByteBuffer encodeMessage(Object message) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      writeValue(stream, message);
      return ByteBuffer.wrap(stream.toByteArray());
   }

   /**
    * Wrapped buffers start big-endian, so the order is reset first; otherwise getInt, getLong and
    * getShort would read the written bytes reversed.
    */
   public Object decodeMessage(ByteBuffer message) {
      return readValue(message.order(ByteOrder.LITTLE_ENDIAN));
   }

   public void writeValue(ByteArrayOutputStream stream, Object value) {
      if (value == null) {
         stream.write(0);
      } else if (value instanceof Boolean) {
         stream.write((Boolean)value ? 1 : 2);
      } else if (value instanceof Integer) {
         stream.write(3);
         writeLittleEndian(stream, (Integer)value, 4);
      } else if (value instanceof Long) {
         stream.write(4);
         writeLittleEndian(stream, (Long)value, 8);
      } else if (value instanceof String) {
         // The size written is the UTF-8 byte count, not the char count: "é" is one char but two
         // bytes.
         byte[] bytes = ((String)value).getBytes(StandardCharsets.UTF_8);
         stream.write(7);
         writeSize(stream, bytes.length);
         stream.write(bytes, 0, bytes.length);
      } else if (value instanceof List) {
         List<?> list = (List<?>)value;
         stream.write(12);
         writeSize(stream, list.size());
         for (Object element : list) {
            // Goes back through the overridable writeValue, so a custom type inside the list gets
            // its subclass tag.
            writeValue(stream, element);
         }
      } else {
         throw new IllegalArgumentException("Unsupported value: " + value);
      }
   }

   public final Object readValue(ByteBuffer buffer) {
      // Reads the tag byte, which advances the buffer, and lets readValueOfType, possibly
      // overridden, read the payload.
      return readValueOfType(buffer.get(), buffer);
   }

   public Object readValueOfType(byte type, ByteBuffer buffer) {
      return switch (type) {
         case 0 -> null;
         case 1 -> true;
         case 2 -> false;
         case 3 -> buffer.getInt();
         case 4 -> buffer.getLong();
         case 7 -> {
            byte[] bytes = new byte[readSize(buffer)];
            buffer.get(bytes);
            yield new String(bytes, StandardCharsets.UTF_8);
         }
         case 12 -> {
            int size = readSize(buffer);
            List<Object> list = new ArrayList<>(size);
            for (int i = 0; i < size; ++i) {
               list.add(readValue(buffer));
            }
            yield list;
         }
         default -> throw new IllegalArgumentException("Message corrupted, type " + type);
      };
   }

   // A size below 254 is one byte; 254 and 255 announce two and four bytes.
   private static void writeSize(ByteArrayOutputStream stream, int size) {
      // For example, size 300 is written as 254, then 0x2C, 0x01, while 253 fits in the single
      // byte.
      if (size < 254) {
         stream.write(size);
      } else if (size <= 0xFFFF) {
         stream.write(254);
         writeLittleEndian(stream, size, 2);
      } else {
         stream.write(255);
         writeLittleEndian(stream, size, 4);
      }
   }

   private static int readSize(ByteBuffer buffer) {
      int size = buffer.get() & 0xFF;
      // get and getShort return signed values, so the & 0xFF masks keep sizes 128 to 253 and 32768
      // to 65535 from going negative.
      return size < 254 ? size : size == 254 ? buffer.getShort() & 0xFFFF : buffer.getInt();
   }

   private static void writeLittleEndian(ByteArrayOutputStream stream, long value, int byteCount) {
      for (int i = 0; i < byteCount; ++i) {
         // write(int) keeps only the low eight bits, so 258 written over four bytes gives 2, 1, 0,
         // 0.
         stream.write((int)(value >>> 8 * i));
      }
   }
}
