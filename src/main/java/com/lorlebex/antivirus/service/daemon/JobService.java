/*
 * Keeps ControlService running from the job scheduler: each start or stop of the job calls
 * ControlService.startIfNeeded and returns the shared static shouldReschedule flag.
 */
package com.lorlebex.antivirus.service.daemon;

import android.annotation.TargetApi;
import android.app.job.JobParameters;

import com.lorlebex.antivirus.service.ControlService;

@TargetApi(21)
public class JobService extends android.app.job.JobService {
    public static boolean shouldReschedule = true;
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        ControlService.startIfNeeded(this);
        return shouldReschedule;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        ControlService.startIfNeeded(this);
        // Here the returned flag tells the scheduler whether to reschedule the stopped job.
        return shouldReschedule;
    }
}
