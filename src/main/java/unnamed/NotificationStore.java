package unnamed;

import com.lorlebex.antivirus.notification.bean.NotificationInfoSave;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications the cleaner has taken out of the status bar, kept in LitePal, oldest first.
 */
public class NotificationStore {

    /** Every saved notification, oldest first, as a new ArrayList the caller may change. */
    public static List<NotificationInfoSave> loadAll() {
        List<NotificationInfoSave> saved = new ArrayList<>(DataSupport.findAll(NotificationInfoSave.class));
        for (NotificationInfoSave info : saved) {
            info.id = info.notificationId;
        }
        return saved;
    }

    public static void delete(NotificationInfoSave info) {
        info.delete();
    }

    public static void deleteAll() {
        DataSupport.deleteAll(NotificationInfoSave.class);
    }
}
