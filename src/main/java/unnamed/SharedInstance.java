/*
 * Lazily created single instance; the synchronized getter makes concurrent first calls share one
 * object.
 */
package unnamed;

public class SharedInstance {

    public static SharedInstance instance;

    public static synchronized SharedInstance getInstance() {
        if (instance == null)
            instance = new SharedInstance();
        return instance;
    }
}
