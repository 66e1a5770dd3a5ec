package unnamed;

/**
 * A screen showing a summary of its list (how many items it holds): told when items leave the
 * list so the summary follows.
 */
public interface ListStateCallback {

    void updateHeader();
}
