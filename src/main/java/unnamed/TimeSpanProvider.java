/*
 * An interface that exposes a time span as start, end and duration in milliseconds.
 */
package unnamed;

public interface TimeSpanProvider {
    long getStartMillis();
    long getEndMillis();
    long getDurationMillis();
}
