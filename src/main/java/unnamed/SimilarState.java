package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The similar-photo engine. A scan reads every picture of MediaStore (newest first), gives each a
 * 64-bit average hash (the picture shrunk to 8x8 grey pixels, one bit per pixel: brighter than the
 * mean or not) and puts pictures whose hashes differ in at most MAX_DISTANCE bits into one group.
 * Groups of two or more are kept. With the switch on, every picture of a group but the first (the
 * newest) is ticked; totalSize and fileCount sum the ticked pictures.
 */
public final class SimilarState {
    public static final int IDLE = 0;
    public static final int DONE = 1;
    public static final int SCANNING = 2;
    public static final int MAX_DISTANCE = 5;

    /** IDLE, SCANNING or DONE. */
    public static volatile int scanStatus = IDLE;
    public static boolean switchChecked = true;
    public static long totalSize;
    public static long fileCount;
    public static final ArrayList<GridPosition> groups = new ArrayList<>();

    private SimilarState() {
    }

    /** Starts a scan on a worker thread unless one is running; the results are set on the main thread. */
    public static synchronized void startScan(Context context) {
        if (scanStatus == SCANNING) {
            return;
        }
        scanStatus = SCANNING;
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<GridPosition> found = findGroups(queryImages(appContext));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        groups.clear();
                        groups.addAll(found);
                        applySwitch();
                        scanStatus = DONE;
                    }
                });
            }
        }, "similar-scan").start();
    }

    /** The pictures of external storage that still exist, newest first, with their hashes. */
    public static List<GridItem> queryImages(Context context) {
        List<GridItem> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE},
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                long hash = averageHash(path);
                if (hash == 0L) {
                    continue;
                }
                GridItem item = new GridItem();
                item.path = path;
                item.size = cursor.isNull(1) ? new File(path).length() : cursor.getLong(1);
                item.hash = hash;
                items.add(item);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /** Greedy grouping: each picture joins the first group whose first picture is close enough. */
    public static List<GridPosition> findGroups(List<GridItem> items) {
        List<GridPosition> all = new ArrayList<>();
        for (GridItem item : items) {
            GridPosition match = null;
            for (GridPosition group : all) {
                if (hammingDistance(group.items.get(0).hash, item.hash) <= MAX_DISTANCE) {
                    match = group;
                    break;
                }
            }
            if (match == null) {
                match = new GridPosition();
                all.add(match);
            }
            match.items.add(item);
        }
        List<GridPosition> similar = new ArrayList<>();
        for (GridPosition group : all) {
            if (group.items.size() > 1) {
                similar.add(group);
            }
        }
        return similar;
    }

    /** 8x8 average hash of the picture, or 0 when it cannot be decoded. */
    public static long averageHash(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return 0L;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= 32 && bounds.outHeight / (sample * 2) >= 32) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return 0L;
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 8, 8, true);
        int[] grey = new int[64];
        long sum = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                int c = small.getPixel(x, y);
                int g = (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
                grey[y * 8 + x] = g;
                sum += g;
            }
        }
        if (small != bitmap) {
            small.recycle();
        }
        bitmap.recycle();
        long mean = sum / 64;
        long hash = 0L;
        for (int i = 0; i < 64; i++) {
            if (grey[i] >= mean) {
                hash |= 1L << i;
            }
        }
        // At least the brightest pixel is not below the mean, so a decoded picture never hashes to 0.
        return hash;
    }

    public static int hammingDistance(long a, long b) {
        return Long.bitCount(a ^ b);
    }

    /** Ticks every picture but the first of each group when the switch is on, none when it is off. */
    public static void applySwitch() {
        for (GridPosition group : groups) {
            for (int i = 0; i < group.items.size(); i++) {
                group.items.get(i).selected = switchChecked && i > 0;
            }
        }
        recount();
    }

    /** Recomputes totalSize and fileCount from the ticked pictures. */
    public static void recount() {
        long size = 0L;
        long count = 0L;
        for (GridPosition group : groups) {
            for (GridItem item : group.items) {
                if (item.selected) {
                    size += item.size;
                    count++;
                }
            }
        }
        totalSize = size;
        fileCount = count;
    }

    /** Deletes the ticked pictures, then drops the groups left with fewer than two. */
    public static void deleteSelected() {
        for (int g = groups.size() - 1; g >= 0; g--) {
            List<GridItem> items = groups.get(g).items;
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).selected) {
                    CommonUtils.deleteImage(items.get(i).path);
                    items.remove(i);
                }
            }
            if (items.size() < 2) {
                groups.remove(g);
            }
        }
        recount();
    }
}
