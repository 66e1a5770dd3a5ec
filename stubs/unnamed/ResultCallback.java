// Stand-in for Play services' await listener (success, failure or cancel of a Task), as LatchCallback
// implements it.
package unnamed;

public interface ResultCallback {
    void onComplete();

    void onSuccess(Object result);

    void onFailure(Exception e);
}
