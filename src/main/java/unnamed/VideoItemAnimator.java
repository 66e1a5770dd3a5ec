package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Row animations of the list (a removed row fades and the rest slide up). */
public class VideoItemAnimator extends DefaultItemAnimator {
    public VideoItemAnimator() {
        setRemoveDuration(300L);
        setMoveDuration(300L);
    }
}
