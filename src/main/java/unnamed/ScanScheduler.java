package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.lorlebex.sdk.job.TlJobService;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the cloud-scan upload job (TlJobService) once: periodic, on any network, kept across
 * reboots.
 */
public final class ScanScheduler {

    public static final int JOB_ID = 2;

    private ScanScheduler() {
    }

    public static void start(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null || scheduler.getPendingJob(JOB_ID) != null) {
            return;
        }
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, TlJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(TimeUnit.HOURS.toMillis(12))
                .setPersisted(true)
                .build());
    }
}
