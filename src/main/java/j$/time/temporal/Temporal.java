package j$.time.temporal;

public interface Temporal {
   /** Returns this temporal with the amount of the unit added. */
   Temporal plus(long amount, ChronoUnit unit);
}
