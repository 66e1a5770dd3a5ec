package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Row animations of the list (a removed row fades and the rest slide up). */
public class BigFilesItemAnimator extends DefaultItemAnimator {
    public BigFilesItemAnimator() {
        setRemoveDuration(300L);
        setMoveDuration(300L);
    }
}
