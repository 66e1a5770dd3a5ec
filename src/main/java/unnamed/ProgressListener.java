package unnamed;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;

import io.reactivex.functions.Consumer;

/** The five opening steps of the scan screen: the cache line counts up its dots. */
public class ProgressListener implements Consumer<Long> {
    public final JunkScanSDKActivity activity;
    private final CharSequence base;

    public ProgressListener(JunkScanSDKActivity activity) {
        this.activity = activity;
        this.base = activity.cacheText.getText();
    }

    @Override
    public void accept(Long step) {
        activity.scanStep = step.intValue();
        StringBuilder text = new StringBuilder(base);
        for (int i = 0; i <= step % 4; i++) {
            text.append('.');
        }
        activity.cacheText.setText(text);
    }
}
