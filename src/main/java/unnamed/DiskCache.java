/*
 * An interface whose two methods both take a Key; the nested interfaces declare no members.
 */
package unnamed;

import java.io.File;

public interface DiskCache {

    interface a {
    }

    File b(Key key);

    void a(Key key, b writer);

    interface b {
    }
}
