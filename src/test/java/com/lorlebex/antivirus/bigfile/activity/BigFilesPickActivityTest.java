package com.lorlebex.antivirus.bigfile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.MediaStoreProvider;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BigFilesPickActivityTest {
    private static final long MIB = 1024L * 1024L;

    /** A file of that many bytes (sparse: it takes no room), with its MediaStore row when it is media. */
    private static File file(File root, String path, long bytes, String mimeType) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        if (mimeType != null) {
            MediaStoreProvider.add(file, mimeType, 100);
        }
        return file;
    }

    private static Set<String> names(RecyclerView list) {
        return new HashSet<>(Device.texts(list, R.id.tv_name));
    }

    @Test
    public void onlyFilesOver10MiBAreListedAndDeleteRemovesTheTickedOnes() throws Exception {
        File root = Device.storage();
        MediaStoreProvider.register();
        File iso = file(root, "system.iso", 15 * MIB, null);
        File film = file(root, "Movies/Holiday/holiday.mp4", 12 * MIB, "video/mp4");
        File backup = file(root, "Download/old/backup.zip", 20 * MIB, null);
        File book = file(root, "Documents/book.pdf", 9 * MIB, null);
        File song = file(root, "Music/song.mp3", 4 * MIB, "audio/mpeg");

        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_bigfile));
        BigFilesPickActivity screen = Device.follow(main, BigFilesPickActivity.class);
        RecyclerView list = screen.recyclerView;
        Device.await(() -> screen.adapter != null && list.getChildCount() == 3);
        assertEquals(new HashSet<>(Arrays.asList("system.iso", "holiday.mp4", "backup.zip")), names(list));
        assertEquals("47", screen.storageTextView.getText().toString());

        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (!"holiday.mp4".equals(name.getText().toString())) {
                Device.tap(list.getChildAt(i).findViewById(R.id.iv_select));
            }
        }
        Device.press(screen.lockTextView);
        Device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mv_ok));

        assertFalse(iso.exists() || backup.exists());
        assertTrue(film.exists() && book.exists() && song.exists());
        Device.await(() -> list.getChildCount() == 1);
        assertEquals(new HashSet<>(Arrays.asList("holiday.mp4")), names(list));
        assertEquals("12", screen.storageTextView.getText().toString());
        assertEquals("1 files to clean", screen.numTextView.getText().toString());
    }

    @Test
    public void filesHalfAMiBOver10MiBAreListedAndOneOfExactly10MiBIsNot() throws Exception {
        MediaStoreProvider.register();
        File root = Device.storage();
        file(root, "clip.mkv", 10 * MIB + MIB / 2, null);
        file(root, "Movies/clip2.mkv", 10 * MIB + MIB / 2, null);
        file(root, "Download/ten.bin", 10 * MIB, null);
        file(root, "Documents/notes.txt", MIB, null);
        file(root, "Music/tune.ogg", MIB, null);

        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_bigfile));
        BigFilesPickActivity screen = Device.follow(main, BigFilesPickActivity.class);
        Device.await(() -> screen.adapter != null && screen.recyclerView.getChildCount() == 2);
        assertEquals(new HashSet<>(Arrays.asList("clip.mkv", "clip2.mkv")), names(screen.recyclerView));
    }
}
