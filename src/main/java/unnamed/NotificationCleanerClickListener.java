/*
 * Click handler that routes to the notification cleaner: when JunkOkGood.isListenerEnabled is true
 * and the cleaner switch preference is on, it opens the notification list, otherwise the guide
 * screen, finishing the hosting activity after starting either one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.notification.JunkOkGood;
import com.lorlebex.antivirus.notification.activity.NotificationGuideActivity;
import com.lorlebex.antivirus.notification.activity.NotificationListActivity;

import java.util.Objects;

public class NotificationCleanerClickListener implements View.OnClickListener {
    public final ResultView3 view;

    public NotificationCleanerClickListener(ResultView3 resultView3) {
        this.view = resultView3;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ResultView3 resultView3 = this.view;
        int i = ResultView3.DEFAULT_STATE;
        Objects.requireNonNull(resultView3);
        // Any exception, including a ClassCastException when the view's context is not an
        // Activity, is swallowed and the click does nothing further.
        try {
            if (JunkOkGood.isListenerEnabled(resultView3.getContext().getApplicationContext())) {
                // The switch defaults to false, so a missing preference sends the user to the
                // guide.
                if (AppPreferences.getInstance().sharedPreferences.getBoolean("notification_cleaner_switch_key", false)) {
                    resultView3.getContext().startActivity(new Intent(resultView3.getContext().getApplicationContext(), NotificationListActivity.class));
                    ((Activity)resultView3.context).finish();
                    return;
                }
                // Listener enabled but switch off: the guide gets the extra
                // from="menu_notification".
                Intent intent = new Intent(resultView3.getContext().getApplicationContext(), NotificationGuideActivity.class);
                intent.putExtra("from", "menu_notification");
                resultView3.getContext().startActivity(intent);
                ((Activity)resultView3.context).finish();
                return;
            }
            // Listener not enabled: the guide starts without the "from" extra.
            resultView3.getContext().startActivity(new Intent(resultView3.getContext().getApplicationContext(), NotificationGuideActivity.class));
            ((Activity)resultView3.context).finish();
        } catch (Exception ignored) {
        }
    }
}
