// Stand-in for Play services' internal task listener (notified when a Task completes).
package unnamed;

public interface TaskListener<T> {
    void onComplete(Task<T> task);
}
