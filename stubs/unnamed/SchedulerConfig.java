// Stand-in for datatransport's work scheduler (renamed copies' dependency); only passed around.
package unnamed;

public interface SchedulerConfig {
}
