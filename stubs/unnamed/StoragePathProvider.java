// Stand-in for the junk engine's storage path provider.
package unnamed;

import java.util.ArrayList;

public class StoragePathProvider {
    public ArrayList<String> getStoragePaths() {
        return StorageUtil.getStorageRoots();
    }
}
