// Stand-in for the Play services success callback that TaskCompletionListener holds and
// CompletionDispatchRunnable calls.
package unnamed;

public interface TaskCallbackHolder {
    void onSuccess();
}
