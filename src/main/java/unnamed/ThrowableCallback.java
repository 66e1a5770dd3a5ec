package unnamed;

import com.lorlebex.antivirus.notificationtoggle.screencapture.FloatWindowsService;

import io.reactivex.functions.Consumer;

public class ThrowableCallback
  implements Consumer
{
  /**
   * The service argument is discarded; the callback holds no state.
   */
  public ThrowableCallback(FloatWindowsService service) {}
  
  // The error is only cast and otherwise ignored.
  @Override
  public void accept(Object value)
  {
    Throwable throwable = (Throwable)value;
  }
}
