// Stand-in for the measurement scheduler that receives a timed value (renamed copies' dependency).
package unnamed;

public interface Scheduler {
    void dispatch(long value);
}
