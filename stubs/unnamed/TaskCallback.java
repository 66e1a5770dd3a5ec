// Stand-in for the junk-clean SDK's check callback: told whether a requested scan may start.
package unnamed;

public abstract class TaskCallback {
    public abstract void onSuccess();

    public abstract void onError(int code);
}
