/*
 * Checks that the shared codec writes each plugin type under its leading tag and decodes an equal
 * value, plain lists included. It also checks that an unknown raw value reads as null and that an
 * unknown tag or value type is refused.
 */
package io.flutter.plugins.sharedpreferences;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SharedPreferencesCodecTest {
   private final SharedPreferencesCodec codec = SharedPreferencesCodec.INSTANCE;

   private Object roundTrip(Object value, int tag) {
      ByteBuffer message = codec.encodeMessage(value);
      // get(0) is absolute, so the position stays at 0 for decoding. The & 0xFF turns tag 129,
      // read as -127, back into 129.
      assertEquals(tag, message.get(0) & 0xFF);
      return codec.decodeMessage(message);
   }

   @Test
   public void pluginTypesAndPlainValuesRoundTrip() {
      SharedPreferencesPigeonOptions options = (SharedPreferencesPigeonOptions)roundTrip(new SharedPreferencesPigeonOptions("prefs", true), 130);
      assertEquals("prefs", options.fileName);
      assertTrue(options.useDataStore);
      StringListResult result = (StringListResult)roundTrip(new StringListResult("[\"a\"]", StringListLookupResultType.JSON_ENCODED), 131);
      assertEquals("[\"a\"]", result.jsonEncodedValue);
      assertSame(StringListLookupResultType.JSON_ENCODED, result.type);
      assertSame(StringListLookupResultType.UNEXPECTED_STRING, roundTrip(StringListLookupResultType.UNEXPECTED_STRING, 129));
      // A 300-char string needs the 254 size marker, and 5L keeps tag 4 so it decodes as an equal
      // Long.
      List<Object> plain = Arrays.asList("x".repeat(300), 5L, false, null);
      assertEquals(plain, roundTrip(plain, 12));
   }

   @Test
   public void unknownRawValueReadsNullAndUnknownTypeIsRefused() {
      // Tag 129, then Long tag 4 with raw 9 in eight little-endian bytes. No constant has raw 9,
      // so ofRaw yields null.
      assertNull(codec.decodeMessage(ByteBuffer.wrap(new byte[] {(byte)129, 4, 9, 0, 0, 0, 0, 0, 0, 0})));
      assertThrows(IllegalArgumentException.class, () -> codec.decodeMessage(ByteBuffer.wrap(new byte[] {(byte)200})));
      assertThrows(IllegalArgumentException.class, () -> codec.encodeMessage(1.5));
   }
}
