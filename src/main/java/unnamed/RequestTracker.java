/*
 * Holds an API key together with its own boolean signal, one per tracker.
 */
package unnamed;

public final class RequestTracker {

    public final ApiKey<?> source;

    public final ObservableBoolean<Boolean> booleanSignal = new ObservableBoolean<>();

    public RequestTracker(ApiKey<?> source) {
        this.source = source;
    }
}
