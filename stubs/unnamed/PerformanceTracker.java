// Stand-in for Lottie's PerformanceTracker (renamed copies' dependency): the real tracker under the copies' name.
package unnamed;

public class PerformanceTracker extends com.airbnb.lottie.PerformanceTracker {
}
