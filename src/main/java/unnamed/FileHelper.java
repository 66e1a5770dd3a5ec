package unnamed;

import java.io.File;

/**
 * File helpers of the app. Only what CommonUtils needs so far; the issues about its other callers
 * complete it.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * Deletes file; a directory goes with everything in it. Returns whether the file is gone.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }
}
