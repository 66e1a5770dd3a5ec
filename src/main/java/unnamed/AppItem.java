package unnamed;

/**
 * An installed app as the notification settings list shows it. Two items are the same app when
 * their package names match (an app may have several launcher entries).
 */
public class AppItem {

    public String label;
    public String packageName;
    public boolean system;

    @Override
    public boolean equals(Object other) {
        return other instanceof AppItem && packageName != null && packageName.equals(((AppItem) other).packageName);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
