package unnamed;

import java.io.File;

/**
 * File helpers of the app.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /** Gives animator the duration (ms) and returns a new, empty set to play it in. */
    public static android.animation.AnimatorSet withDelay(android.animation.Animator animator, long duration) {
        animator.setDuration(duration);
        return new android.animation.AnimatorSet();
    }

    /** A folder name in the form the ad-folder rules are keyed by (lower case). */
    public static String encodeName(String name) {
        return name.toLowerCase(java.util.Locale.ROOT);
    }

    /** The parts' texts one after another, such as join(3, " ") giving "3 ". */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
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
