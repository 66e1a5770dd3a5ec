package unnamed;

/**
 * The two sides of swiping an item out of a list: the adapter that removes it, and the screen
 * that is told afterwards.
 */
public final class SwipeActions {

    private SwipeActions() {
    }

    /** Told after an item was swiped away, so the ongoing summary notification is refreshed. */
    public interface OnItemActionListener {
        void updateNotification();
    }

    /** An adapter whose items can be swiped away. */
    public interface Removable {
        void removeItem(int position);
    }
}
