/*
 * The two time units, seconds and nanos, that temporal additions use.
 */
package j$.time.temporal;

public enum ChronoUnit {
   NANOS,
   SECONDS
}
