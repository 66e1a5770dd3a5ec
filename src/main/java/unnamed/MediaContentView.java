/*
 * Frame layout that shows media content and an image scale type. Setting either one records it
 * with a has-flag and passes it to the holder's target when a holder is attached. Setting media
 * content also asks the content's mediaHandler to take over this view, wrapped in a
 * MediaViewWrapper. All child views are cleared when the handler declines or a RemoteException
 * escapes.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.zzbfl;
import com.google.android.gms.internal.ads.zzbzr;

public class MediaContentView extends FrameLayout {
    public MediaContent mediaContent;
    public boolean hasMediaContent;
    public MediaViewHolder mediaViewHolder;
    public ImageView.ScaleType scaleType;
    public boolean hasScaleType;
    public ScaleTypeHolder scaleTypeHolder;

    public MediaContentView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.hasScaleType = true;
        this.scaleType = scaleType;
        ScaleTypeHolder scaleTypeHolder = this.scaleTypeHolder;
        if (scaleTypeHolder != null) {
            scaleTypeHolder.target.applyScaleType(scaleType);
        }

    }

    public void setMediaContent(MediaContent mediaContent) {
        this.hasMediaContent = true;
        this.mediaContent = mediaContent;
        MediaViewHolder mediaViewHolder = this.mediaViewHolder;
        if (mediaViewHolder != null) {
            mediaViewHolder.target.applyMediaContent(mediaContent);
        }

        if (mediaContent != null) {
            try {
                // The content must be a MediaContentWrapper, or this cast throws.
                zzbfl zzbfl = ((MediaContentWrapper)mediaContent).mediaHandler;
                if (zzbfl != null) {
                    boolean zzk = false;

                    boolean zzl;
                    try {
                        // A RemoteException from zzl is passed to zzbzr.zzh and counts as false,
                        // so the zzk path is tried instead.
                        zzl = ((MediaContentWrapper)mediaContent).remoteContent.zzl();
                    } catch (RemoteException e) {
                        zzbzr.zzh("", e);
                        zzl = false;
                    }

                    // When zzl is true, only zzs is tried; a true result returns early and keeps
                    // the current children.
                    if (zzl) {
                        if (zzbfl.zzs(new MediaViewWrapper<>(this))) {
                            return;
                        }
                    } else {
                        try {
                            // A RemoteException here leaves zzk false, which skips zzr and clears
                            // the children.
                            zzk = ((MediaContentWrapper)mediaContent).remoteContent.zzk();
                        } catch (RemoteException e) {
                            zzbzr.zzh("", e);
                        }

                        // zzr is asked only when zzk is true; a true result returns early, and
                        // anything else reaches removeAllViews.
                        if (zzk && zzbfl.zzr(new MediaViewWrapper<>(this))) {
                            return;
                        }
                    }

                    // Reached only when the handler did not take the view.
                    this.removeAllViews();
                }
            } catch (RemoteException e) {
                this.removeAllViews();
                zzbzr.zzh("", e);
            }

        }
    }

    public MediaContent getMediaContent() {
        return this.mediaContent;
    }
}
