// Stand-in for Play services' RuntimeExecutionException (wraps the failure of a continuation).
package unnamed;

public class TaskException extends RuntimeException {
    public TaskException(Throwable cause) {
        super(cause);
    }
}
