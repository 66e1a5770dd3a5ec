package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Keeps a list smooth: while it is flung, the host screen's image loads are paused, and they
 * resume as soon as the list is dragged or comes to rest.
 */
public class ListScrollListener extends RecyclerView.OnScrollListener {

    public final Activity host;

    public ListScrollListener(Activity host) {
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (host.isFinishing() || host.isDestroyed()) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(host).pauseRequests();
        } else {
            Glide.with(host).resumeRequests();
        }
    }
}
