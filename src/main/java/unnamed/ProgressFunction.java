package unnamed;

import com.lorlebex.antivirus.notificationtoggle.activity.PreviewPictureActivity;

import io.reactivex.functions.Function;

/**
 * Turns a tick of the preview's wait for the screenshot file (400 ticks) into the percentage
 * of the wait shown on its progress bar.
 */
public class ProgressFunction implements Function<Long, Integer> {

    public static final long TICKS = 400L;

    public final PreviewPictureActivity activity;

    public ProgressFunction(PreviewPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer apply(Long tick) {
        return (int) Math.min(100L, (tick + 1) * 100L / TICKS);
    }
}
