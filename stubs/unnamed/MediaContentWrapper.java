// Stand-in for the ads SDK's MediaContent implementation (renamed copy's dependency): the remote content and its handler.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbfl;

public class MediaContentWrapper implements MediaContent {
    public interface Remote {
        boolean zzk() throws RemoteException;

        boolean zzl() throws RemoteException;
    }

    public final Remote remoteContent;
    public final zzbfl mediaHandler;

    public MediaContentWrapper(Remote remoteContent, zzbfl mediaHandler) {
        this.remoteContent = remoteContent;
        this.mediaHandler = mediaHandler;
    }
}
