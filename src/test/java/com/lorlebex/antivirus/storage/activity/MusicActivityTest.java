package com.lorlebex.antivirus.storage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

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

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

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
        MediaStoreProvider.register();
        File intro = MediaStoreProvider.write(music, "intro.mp3", 3000, "audio/mpeg", 300);
        File dance = MediaStoreProvider.write(music, "dance.mp3", 5000, "audio/mpeg", 200);
        File outro = MediaStoreProvider.write(music, "outro.mp3", 9000, "audio/mpeg", 100);

        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_music));
        MusicActivity screen = Device.follow(main, MusicActivity.class);
        Device.await(() -> screen.adapter.getItemCount() == 3);
        assertEquals("3 files to clean", screen.countText.getText().toString());
        assertEquals(Device.size(17000), screen.storageText.getText().toString());

        deleteFirst(screen);
        assertFalse(intro.exists());
        assertFalse(screen.nextButton.isEnabled());
        assertEquals("2 files to clean", screen.countText.getText().toString());
        assertEquals(Device.size(14000), screen.storageText.getText().toString());

        // The user takes a moment: Delete ignores a second tap within two seconds.
        Thread.sleep(2100);
        deleteFirst(screen);
        assertFalse(dance.exists());
        assertTrue(outro.exists());
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("1 files to clean", screen.countText.getText().toString());
        assertEquals(Device.size(9000), screen.storageText.getText().toString());
    }

    @Test
    public void aSongThePhoneRefusesToDeleteStaysListedAndTheOthersGo() throws Exception {
        File music = new File(Device.storage(), "Music");
        MediaStoreProvider.register();
        MediaStoreProvider.refused = MediaStoreProvider.write(music, "intro.mp3", 3000, "audio/mpeg", 300);
        File dance = MediaStoreProvider.write(music, "dance.mp3", 5000, "audio/mpeg", 200);
        MediaStoreProvider.write(music, "outro.mp3", 9000, "audio/mpeg", 100);

        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_music));
        MusicActivity screen = Device.follow(main, MusicActivity.class);
        RecyclerView list = screen.recyclerView;
        Device.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        Device.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbx));
        Device.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cbx));
        Device.press(screen.nextButton);
        Device.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        MediaStoreProvider.refused = null;

        assertFalse(dance.exists());
        assertTrue(new File(music, "intro.mp3").exists());
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("intro", screen.adapter.items.get(0).name);
        assertFalse(screen.adapter.items.get(0).checked);
        assertEquals("2 files to clean", screen.countText.getText().toString());
        assertEquals(Device.size(12000), screen.storageText.getText().toString());
    }
}
