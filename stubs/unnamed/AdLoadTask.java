// Stand-in for an ads SDK load task (renamed copy's dependency): a loader, its context and the listener of the result.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public class AdLoadTask {
    public interface Loader {
        Object load(Context context, AdLoadParams params) throws RemoteException;
    }

    public interface Listener {
        void zzg(Object ad);
    }

    public final Listener listener;
    public final Loader loader;
    public final Context loadContext;

    public AdLoadTask(Listener listener, Loader loader, Context loadContext) {
        this.listener = listener;
        this.loader = loader;
        this.loadContext = loadContext;
    }
}
