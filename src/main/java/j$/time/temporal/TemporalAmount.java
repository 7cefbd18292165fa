package j$.time.temporal;

public interface TemporalAmount {
   /** Returns the temporal with this amount added. */
   Temporal addTo(Temporal temporal);
}
