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
public class VideoActivityTest {

    /** Ticks the first video of the list, taps Delete and confirms. */
    private static void deleteFirst(VideoActivity screen) throws Exception {
        RecyclerView list = screen.videoList;
        Device.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        Device.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select));
        Device.press(screen.nextButton);
        Device.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void twoDeletesInARowLeaveTheRightCountAndSize() throws Exception {
        File movies = new File(Device.storage(), "Movies");
        MediaStoreProvider.register();
        File trip = MediaStoreProvider.write(movies, "trip.mp4", 3000, "video/mp4", 300);
        File party = MediaStoreProvider.write(movies, "party.mp4", 5000, "video/mp4", 200);
        File talk = MediaStoreProvider.write(movies, "talk.mp4", 9000, "video/mp4", 100);

        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_video));
        VideoActivity screen = Device.follow(main, VideoActivity.class);
        Device.await(() -> screen.videoAdapter.getItemCount() == 3);
        assertEquals("3 files to clean", screen.countText.getText().toString());
        assertEquals(Device.size(17000), screen.storageText.getText().toString());

        deleteFirst(screen);
        assertFalse(trip.exists());
        assertEquals("2 files to clean", screen.countText.getText().toString());
        assertEquals(Device.size(14000), screen.storageText.getText().toString());

        // The user takes a moment: Delete ignores a second tap within two seconds.
        Thread.sleep(2100);
        deleteFirst(screen);
        assertFalse(party.exists());
        assertTrue(talk.exists());
        assertEquals(1, screen.videoAdapter.getItemCount());
        assertEquals("1 files to clean", screen.countText.getText().toString());
        assertEquals(Device.size(9000), screen.storageText.getText().toString());
    }
}
