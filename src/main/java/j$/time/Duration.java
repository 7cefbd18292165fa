/*
 * Holds an immutable length of time as whole seconds, which may be negative, plus a nanosecond
 * part. ofNanos splits a nanosecond count into that form with the nanosecond part always 0 or
 * more. create hands back the shared ZERO for an all-zero value. Java serialization goes through a
 * Ser proxy, and direct deserialization is refused. toMillis and toString both correct for
 * negative seconds paired with positive nanos.
 */
package j$.time;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class Duration implements j$.time.temporal.TemporalAmount, Comparable, Serializable {
   public static final Duration ZERO;
   private static final long serialVersionUID = 3078945930695997490L;
   public final long seconds;
   public final int nanos;

   static {
      ZERO = new Duration(0L, 0);
   }

   public Duration(long seconds, int nanos) {
      this.seconds = seconds;
      this.nanos = nanos;
   }

   public static Duration ofNanos(long nanos) {
      long secs = nanos / 1000000000L;
      int nos = (int)(nanos % 1000000000L);
      // Java's remainder keeps the sign of the dividend, so a negative count borrows a second:
      // ofNanos(-1) gives secs -1 and nos 999,999,999.
      if (nos < 0) {
         nos = (int)((long)nos + 1000000000L);
         --secs;
      }

      return create(secs, nos);
   }

   public static Duration create(long seconds, int nanoAdjustment) {
      // The OR is zero only when both parts are zero, so that case reuses ZERO.
      return (seconds | (long)nanoAdjustment) == 0L ? ZERO : new Duration(seconds, nanoAdjustment);
   }

   private void readObject(ObjectInputStream s) throws InvalidObjectException {
      throw new InvalidObjectException("Deserialization via serialization delegate");
   }

   /**
    * Writing always emits a Ser tagged 1 in place of this object, and readObject throws so a
    * stream cannot build a Duration directly.
    */
   private Object writeReplace() {
      return new Ser((byte)1, this);
   }

   public int compareTo(Object otherDuration) {
      Duration duration = (Duration)otherDuration;
      int cmp = Long.compare(this.seconds, duration.seconds);
      // With both nanos parts between 0 and 999,999,999 the difference fits in an int.
      return cmp != 0 ? cmp : this.nanos - duration.nanos;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof Duration) {
         Duration otherDuration = (Duration)other;
         return this.seconds == otherDuration.seconds && this.nanos == otherDuration.nanos;
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.nanos * 51 + (int)(this.seconds ^ this.seconds >>> 32);
   }

   public j$.time.temporal.Temporal addTo(j$.time.temporal.Temporal temporal) {
      if (this.seconds != 0L) {
         temporal = temporal.plus(this.seconds, j$.time.temporal.ChronoUnit.SECONDS);
      }

      if (this.nanos != 0) {
         temporal = temporal.plus(this.nanos, j$.time.temporal.ChronoUnit.NANOS);
      }

      return temporal;
   }

   public long toMillis() {
      long millis = this.seconds;
      long nos = (long)this.nanos;
      // Example for -0.5 s, stored as seconds -1 and nanos 500,000,000: millis becomes 0 and nos
      // -500,000,000, giving 0 + (-500) = -500. multiplyExact and addExact throw
      // ArithmeticException on overflow.
      if (millis < 0L) {
         ++millis;
         nos -= 1000000000L;
      }

      millis = Math.multiplyExact(millis, 1000L);
      return Math.addExact(millis, nos / 1000000L);
   }

   public String toString() {
      if (this == ZERO) {
         return "PT0S";
      } else {
         long secs = this.seconds;
         // Negative seconds with a positive fraction lie one second nearer zero, so -1 s plus
         // 500,000,000 ns is split using secs 0.
         if (secs < 0L && this.nanos > 0) {
            ++secs;
         }

         long hours = secs / 3600L;
         int minutes = (int)(secs % 3600L / 60L);
         int seconds = (int)(secs % 60L);
         StringBuilder buf = new StringBuilder(24);
         buf.append("PT");
         if (hours != 0L) {
            buf.append(hours).append('H');
         }

         if (minutes != 0) {
            buf.append(minutes).append('M');
         }

         // A length of 2 means only "PT" was written, so a zero duration still prints its seconds.
         if (seconds != 0 || this.nanos != 0 || buf.length() <= 2) {
            if (this.seconds < 0L && this.nanos > 0) {
               // Example: -0.5 s has whole seconds 0, so "-0" is written to keep the sign, and the
               // output ends as PT-0.5S.
               if (seconds == 0) {
                  buf.append("-0");
               } else {
                  buf.append(seconds);
               }
            } else {
               buf.append(seconds);
            }

            if (this.nanos > 0) {
               int pos = buf.length();
               // Append the fraction with a leading digit, strip trailing zeros, then turn that digit into the point
               if (this.seconds < 0L) {
                  buf.append(2000000000L - (long)this.nanos);
               } else {
                  buf.append((long)this.nanos + 1000000000L);
               }

               // Example: nanos 250,000,000 with positive seconds appends 1250000000, which is
               // trimmed to 125 and becomes .25. With negative seconds and nanos 500,000,000 it
               // appends 1500000000, which ends as .5.
               while(buf.charAt(buf.length() - 1) == '0') {
                  buf.setLength(buf.length() - 1);
               }

               buf.setCharAt(pos, '.');
            }

            buf.append('S');
         }

         return buf.toString();
      }
   }
}
