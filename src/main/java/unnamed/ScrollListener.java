package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

/** The hint above the junk list fades out as the list is scrolled up, and back at its top. */
public class ScrollListener extends RecyclerView.OnScrollListener {
    public final JunkScanSDKActivity activity;

    public ScrollListener(JunkScanSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        float offset = recyclerView.computeVerticalScrollOffset();
        float fade = CommonUtils.dpToPx(48f);
        activity.importantText.setAlpha(Math.max(0f, 1f - offset / fade));
    }
}
