/*
 * Adds three message types to the base codec, each sent as a one-byte tag followed by an ordinary
 * encoded payload. On write, a StringListLookupResultType becomes its raw number as a long, and
 * the two classes become the list from their toList. On read, the same tags rebuild the objects
 * from that payload. Every other tag or value goes to the base codec unchanged.
 */
package io.flutter.plugins.sharedpreferences;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.BaseMessageCodec;

public abstract class MessagesPigeonCodec extends BaseMessageCodec {
   @SuppressWarnings("unchecked")
   @Override
   public final Object readValueOfType(byte type, ByteBuffer buffer) {
      buffer.getClass();

      return switch (type) {
         // The tag arrives as a signed byte, so 129 written by writeValue reads back as -127, 130
         // as -126 and 131 as -125.
         case -127 -> {
            Number raw = (Long)readValue(buffer);

            yield raw == null ? null : StringListLookupResultType.Companion.ofRaw((int)raw.longValue());
         }
         case -126 -> {
            Object value = readValue(buffer);
            // A payload that is null or not a List gives null, and list elements are taken by
            // position only.
            List list = (value instanceof List ? (List<?>)value : null);

            if (list == null) {
               yield null;
            }

            yield new SharedPreferencesPigeonOptions((String)list.get(0), (boolean)list.get(1));
         }
         case -125 -> {
            Object value = readValue(buffer);
            List list = (value instanceof List ? (List<?>)value : null);

            if (list == null) {
               yield null;
            }

            yield new StringListResult((String)list.get(0),(StringListLookupResultType)list.get(1));
         }
         default -> super.readValueOfType(type, buffer);
      };
   }

   @Override
   public final void writeValue(ByteArrayOutputStream stream, Object value) {
      if (value instanceof StringListLookupResultType) {
         stream.write(129);
         // The raw int is widened to long because the read side casts the decoded value to Long.
         writeValue(stream, (long)((StringListLookupResultType)value).getRaw());
      } else if (value instanceof SharedPreferencesPigeonOptions) {
         stream.write(130);
         writeValue(stream, ((SharedPreferencesPigeonOptions)value).toList());
      } else if (value instanceof StringListResult) {
         stream.write(131);
         writeValue(stream, ((StringListResult)value).toList());
      } else {
         super.writeValue(stream, value);
      }

   }
}
