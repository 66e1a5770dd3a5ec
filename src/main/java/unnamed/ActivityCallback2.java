package unnamed;

import com.lorlebex.antivirus.storage.activity.SocialActivity;

/**
 * What CacheScanTask reports to for SocialActivity: the task writes each app's cache paths into
 * SocialActivity.appEntries itself and marks the activity's scan done at the end.
 */
public class ActivityCallback2 implements ActivityHelper {
    public final SocialActivity activity;

    public ActivityCallback2(SocialActivity activity) {
        this.activity = activity;
    }
}
