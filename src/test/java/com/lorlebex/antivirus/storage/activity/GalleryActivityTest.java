package com.lorlebex.antivirus.storage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.MediaStoreProvider;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.ImageAdapter;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /** 2 May 2024, noon UTC, in seconds as MediaStore keeps dates. */
    private static final long MAY_2 = 1714651200L;
    private static final long DAY = 86400L;

    private File a, b, c, d, e, f;

    /** Four pictures taken on 2 May and two on 1 May, newest first. */
    @Before
    public void takePictures() throws Exception {
        File camera = new File(Device.storage(), "DCIM/Camera");
        MediaStoreProvider.register();
        a = MediaStoreProvider.write(camera, "a.jpg", 1000, "image/jpeg", MAY_2 + 400);
        b = MediaStoreProvider.write(camera, "b.jpg", 2000, "image/jpeg", MAY_2 + 300);
        c = MediaStoreProvider.write(camera, "c.jpg", 4000, "image/jpeg", MAY_2 + 200);
        d = MediaStoreProvider.write(camera, "d.jpg", 8000, "image/jpeg", MAY_2 + 100);
        e = MediaStoreProvider.write(camera, "e.jpg", 16000, "image/jpeg", MAY_2 - DAY + 200);
        f = MediaStoreProvider.write(camera, "f.jpg", 32000, "image/jpeg", MAY_2 - DAY + 100);
    }

    private static GalleryActivity open() throws Exception {
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_gallery));
        GalleryActivity screen = Device.follow(main, GalleryActivity.class);
        Device.await(() -> screen.adapter.getItemCount() == 2);
        return screen;
    }

    /** The picture at index of the day shown in the given row of the list. */
    private static View picture(GalleryActivity screen, int row, int index) throws Exception {
        RecyclerView list = screen.recyclerView;
        Device.await(() -> list.findViewHolderForAdapterPosition(row) != null
                && ((ImageAdapter.GroupHolder) list.findViewHolderForAdapterPosition(row)).gridView.getChildCount() > index);
        ViewGroup cell = (ViewGroup) ((ImageAdapter.GroupHolder) list.findViewHolderForAdapterPosition(row)).gridView.getChildAt(index);
        return cell.getChildAt(1);
    }

    private static void delete(GalleryActivity screen) {
        Device.press(screen.nextButton);
        Device.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void twoDeletesInARowLeaveTheRightCountAndSize() throws Exception {
        GalleryActivity screen = open();
        // The size is the sum of the pictures listed.
        assertEquals(Device.size(1000 + 2000 + 4000 + 8000 + 16000 + 32000), screen.storageText.getText().toString());

        Device.tap(picture(screen, 0, 1));
        Device.tap(picture(screen, 1, 1));
        assertEquals("2 files to clean", screen.countText.getText().toString());
        delete(screen);
        assertFalse(b.exists() || f.exists());
        assertEquals("0 files to clean", screen.countText.getText().toString());
        assertEquals(Device.size(1000 + 4000 + 8000 + 16000), screen.storageText.getText().toString());

        // The user takes a moment: Delete ignores a second tap within two seconds.
        Thread.sleep(2100);
        Device.tap(picture(screen, 0, 1));
        delete(screen);
        assertFalse(c.exists());
        assertTrue(a.exists() && d.exists() && e.exists());
        assertEquals("0 files to clean", screen.countText.getText().toString());
        assertEquals(Device.size(1000 + 8000 + 16000), screen.storageText.getText().toString());
    }

    @Test
    public void aLongPressShowsThePictureFullScreenWithTheTickedOnes() throws Exception {
        GalleryActivity screen = open();
        Device.tap(picture(screen, 1, 0));
        picture(screen, 0, 2).performLongClick();

        GalleryOneActivity browser = Device.follow(screen, GalleryOneActivity.class);
        Device.await(() -> browser.pager != null);
        assertEquals(c.getPath(), browser.images.get(browser.pager.getCurrentItem()).path);
        assertEquals(1, browser.selectedImages.size());
        assertEquals(e.getPath(), browser.selectedImages.get(0).path);
    }
}
