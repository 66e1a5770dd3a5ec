package unnamed;

import com.google.android.gms.internal.ads.zzaqr;
import com.google.android.gms.internal.ads.zzaqs;

import java.util.concurrent.Callable;

/**
 * The type Signal task.
 */
public final class SignalTask implements Callable {

  public final SignalParams params;

  /**
   * Instantiates a new Signal task.
   *
   * @param signalParams the signal params
   */
  public SignalTask(SignalParams signalParams) {
      params = signalParams;
  }

  @Override
  public final Object call() {

    SignalParams parameters = this.params;
    // The third argument to zzaqr.zzt is always false here.
    boolean nonagon_signals = false;

    zzaqr response = zzaqr.zzt(parameters.info.zza, parameters.settings, nonagon_signals);

    // The zzaqr result is returned wrapped in a new zzaqs on each call.
    zzaqs signalResponse = new zzaqs(response);

    zzaqs obj = signalResponse;
    return obj;
  }
}
