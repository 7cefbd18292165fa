/*
 * Exercises Duration's text form, millisecond conversion, ordering, equality, adding to a
 * Temporal, and Java serialization through Ser. A recording Temporal captures each plus call as
 * text, to show which units addTo passes. The second test covers negative and zero values,
 * overflow, and a stream with an unknown type byte.
 */
package j$.time;

import static org.junit.Assert.*;

import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DurationTest {
   private static Object serializeAndRead(Object value) throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // Closing the output stream flushes it before the bytes are read back.
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
         out.writeObject(value);
      }
      return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
   }

   @Test
   public void durationPrintsConvertsComparesAddsAndSerializes() throws Exception {
      // 90,500,000,000 nanos is 90.5 seconds, which prints as 1 minute 30.5 seconds and equals
      // 90,500 millis.
      Duration duration = Duration.ofNanos(90_500_000_000L);
      assertEquals("PT1M30.5S", duration.toString());
      assertEquals(90500, duration.toMillis());
      assertTrue(duration.compareTo(Duration.ofNanos(90_000_000_000L)) > 0);
      assertEquals(duration, Duration.ofNanos(90_500_000_000L));
      assertEquals(duration.hashCode(), Duration.ofNanos(90_500_000_000L).hashCode());
      List<String> added = new ArrayList<>();
      Temporal temporal = new Temporal() {
         public Temporal plus(long amount, ChronoUnit unit) {
            added.add(amount + " " + unit);
            return this;
         }
      };
      duration.addTo(temporal);
      Duration.ofNanos(7).addTo(temporal);
      // The seconds part is added before the nanos part. For 7 nanos only the nanos call appears,
      // so a zero seconds part is not passed on.
      assertEquals(List.of("90 SECONDS", "500000000 NANOS", "7 NANOS"), added);
      assertEquals(duration, serializeAndRead(duration));
      // Ser's readResolve hands back the shared ZERO instance for a zero duration, not a new
      // object.
      assertSame(Duration.ZERO, serializeAndRead(new Duration(0, 0)));
   }

   @Test
   public void signZeroAndOverflowRules() throws Exception {
      Duration minusOne = Duration.ofNanos(-1);
      // Minus one nanosecond is held as -1 seconds plus 999,999,999 nanos, yet it prints with a
      // minus sign and nine decimals.
      assertEquals(-1, minusOne.seconds);
      assertEquals(999_999_999, minusOne.nanos);
      assertEquals("PT-0.000000001S", minusOne.toString());
      assertEquals(-500, Duration.ofNanos(-500_000_000).toMillis());
      assertTrue(minusOne.compareTo(Duration.ZERO) < 0);
      assertEquals("PT0S", Duration.ofNanos(0).toString());
      assertEquals("PT0S", new Duration(0, 0).toString());
      // Long.MAX_VALUE seconds can't fit in milliseconds, so toMillis throws instead of wrapping.
      assertThrows(ArithmeticException.class, () -> new Duration(Long.MAX_VALUE, 0).toMillis());
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
         // Type byte 2 is not a Duration, so readExternal must reject it.
         out.writeByte(2);
      }
      assertThrows(StreamCorruptedException.class, () -> new Ser().readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
   }
}
