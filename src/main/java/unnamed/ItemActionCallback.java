package unnamed;

/**
 * Told when the user taps an item of the notification cleaner's list.
 */
public interface ItemActionCallback {

    void openNotification(int position);
}
