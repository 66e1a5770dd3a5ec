// Stand-in for the ads SDK's ListeningExecutorService (zzfwn).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public interface zzfwn extends ExecutorService {
}
