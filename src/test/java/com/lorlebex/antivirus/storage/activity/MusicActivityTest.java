package com.lorlebex.antivirus.storage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.text.format.Formatter;

import androidx.appcompat.app.AlertDialog;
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
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    private static File song(File dir, String name, int bytes, long date) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[bytes]);
        MediaStoreProvider.add(file, "audio/mpeg", date);
        return file;
    }

    private static String size(long bytes) {
        return Formatter.formatShortFileSize(Device.app(), bytes);
    }

    /** Ticks the first song of the list, taps Delete and confirms. */
    private static void deleteFirst(MusicActivity screen) throws Exception {
        RecyclerView list = screen.recyclerView;
        Device.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        Device.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbx));
        Device.press(screen.nextButton);
        Device.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void twoDeletesInARowLeaveTheRightCountAndSize() throws Exception {
        File music = new File(Device.storage(), "Music");
        music.mkdirs();
        MediaStoreProvider.register();
        File intro = song(music, "intro.mp3", 3000, 300);
        File dance = song(music, "dance.mp3", 5000, 200);
        File outro = song(music, "outro.mp3", 9000, 100);

        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_music));
        MusicActivity screen = Device.follow(main, MusicActivity.class);
        Device.await(() -> screen.adapter.getItemCount() == 3);
        assertEquals("3 files to clean", screen.countText.getText().toString());
        assertEquals(size(17000), screen.storageText.getText().toString());

        deleteFirst(screen);
        assertFalse(intro.exists());
        assertFalse(screen.nextButton.isEnabled());
        assertEquals("2 files to clean", screen.countText.getText().toString());
        assertEquals(size(14000), screen.storageText.getText().toString());

        // The user takes a moment: Delete ignores a second tap within two seconds.
        Thread.sleep(2100);
        deleteFirst(screen);
        assertFalse(dance.exists());
        assertTrue(outro.exists());
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("1 files to clean", screen.countText.getText().toString());
        assertEquals(size(9000), screen.storageText.getText().toString());
    }
}
