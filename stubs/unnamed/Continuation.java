// Stand-in for Play services' continuation holder: the function to run on a finished Task and the
// source that receives its outcome (see TaskRunnable).
package unnamed;

public final class Continuation<T, R> {
    public interface Function<T, R> {
        R then(Task<T> task) throws Exception;
    }

    public final Function<T, R> function;
    public final ObservableBoolean<R> source;

    public Continuation(Function<T, R> function, ObservableBoolean<R> source) {
        this.function = function;
        this.source = source;
    }
}
