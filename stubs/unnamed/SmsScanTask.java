// Stand-in for the junk engine's SMS scan: every message in the SMS provider.
package unnamed;

import android.content.Context;
import android.net.Uri;

public class SmsScanTask extends MediaQueryTask {
    public SmsScanTask(Context context, ScanListener listener) {
        super(context, listener, MediaCategory.SMS, Uri.parse("content://sms"), "address");
    }
}
