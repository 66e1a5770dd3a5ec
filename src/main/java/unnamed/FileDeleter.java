package unnamed;

import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * File helpers of the app.
 */
public final class FileDeleter {

    private FileDeleter() {
    }

    /**
     * Deletes a file, or everything inside a directory (sub-folders included). The directory
     * itself is kept; callers remove it with File.delete once it is empty.
     */
    public static void deleteFile(java.io.File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            java.io.File[] children = file.listFiles();
            if (children != null) {
                for (java.io.File child : children) {
                    deleteFile(child);
                    if (child.isDirectory()) {
                        child.delete();
                    }
                }
            }
        } else {
            file.delete();
        }
    }

    /** A fresh MD5 digest (every JVM has one), or null. */
    public static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Lower-case hex MD5 of name, the form the junk rule databases key folder names by; md is reset. */
    public static String hashName(MessageDigest md, String name) {
        md.reset();
        byte[] digest = md.digest(name.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(HexUtils.HEX_CHARS[(b >> 4) & 0xf]).append(HexUtils.HEX_CHARS[b & 0xf]);
        }
        return hex.toString();
    }

    /** The key of a root-relative path in the residual rule database: hashName of the path in lower case. */
    public static String encode(String path) {
        return hashName(newDigest(), path.toLowerCase(Locale.ROOT));
    }

    /** Bytes of a file, or of everything inside a folder; 0 when it is missing. */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** The language key of the rule databases: "tw" for Traditional Chinese, "cn" for Chinese, else the language. */
    public static String normalizeLanguage(String localeTag) {
        String tag = localeTag == null ? "en" : localeTag.toLowerCase(Locale.ROOT);
        if (tag.startsWith("zh")) {
            return tag.endsWith("tw") || tag.endsWith("hk") ? "tw" : "cn";
        }
        int dash = tag.indexOf('-');
        return dash > 0 ? tag.substring(0, dash) : tag;
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e("TransportRuntime." + tag, message, error);
    }
}
