package unnamed;

/**
 * An app shown by the desktop boost and cooler popups: its package, whose icon the popup shows.
 */
public class CoolerItem {
    public String packageName;
}
