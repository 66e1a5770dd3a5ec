// Stand-in for the junk engine's contact scan: every contact in the contacts provider.
package unnamed;

import android.content.Context;
import android.provider.ContactsContract;

public class ContactScanTask extends MediaQueryTask {
    public ContactScanTask(Context context, ScanListener listener) {
        super(context, listener, MediaCategory.CONTACT, ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts.DISPLAY_NAME);
    }
}
