package com.lorlebex.antivirus.storage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.MediaStoreProvider;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Collections;

import unnamed.AppEntry;
import unnamed.PathBean;
import unnamed.SocialAdapter;

@RunWith(RobolectricTestRunner.class)
public class SocialActivityTest {
    private static final String WHATSAPP = "com.whatsapp";

    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** WhatsApp with three pictures and two videos it received, and a notes app that isn't social. */
    @Before
    public void installApps() throws Exception {
        File images = new File(Device.storage(), "WhatsApp/Media/WhatsApp Images");
        File videos = new File(Device.storage(), "WhatsApp/Media/WhatsApp Video");
        MediaStoreProvider.register();
        MediaStoreProvider.write(images, "IMG-1.jpg", 1000, "image/jpeg", 100);
        MediaStoreProvider.write(images, "IMG-2.jpg", 2000, "image/jpeg", 100);
        MediaStoreProvider.write(images, "IMG-3.jpg", 4000, "image/jpeg", 100);
        MediaStoreProvider.write(videos, "VID-1.mp4", 10000, "video/mp4", 100);
        MediaStoreProvider.write(videos, "VID-2.mp4", 20000, "video/mp4", 100);
        Device.install(WHATSAPP, "WhatsApp", null);
        Device.install("com.example.notes", "Notes", null);
    }

    /** The social screen from the Tools tab. */
    private static SocialActivity openSocial() {
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_social));
        return Device.follow(main, SocialActivity.class);
    }

    /** WhatsApp's row on the social screen, once the scan has ended, showing size and files. */
    private static SocialAdapter.AppHolder whatsAppRow(SocialActivity social, long size, String files) throws Exception {
        assertEquals(Collections.singletonList(WHATSAPP), social.packageNames);
        RecyclerView list = social.recyclerView;
        Device.await(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((SocialAdapter.AppHolder) list.findViewHolderForAdapterPosition(0)).sizeView.isShown());
        SocialAdapter.AppHolder row = (SocialAdapter.AppHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(Device.size(size), row.sizeView.getText().toString());
        assertEquals(files, row.countView.getText().toString());
        return row;
    }

    /** The social screen, once its scan has ended, and WhatsApp's detail screen from its row. */
    private static SocialOneActivity openWhatsApp(long size, String files) throws Exception {
        SocialActivity social = openSocial();
        Device.tap(whatsAppRow(social, size, files).itemView);
        return Device.follow(social, SocialOneActivity.class);
    }

    @Test
    public void aSocialAppShowsItsPicturesAndVideosAndItsVideosOpenAtTheFirstTap() throws Exception {
        SocialOneActivity whatsApp = openWhatsApp(37000, "5 files");
        assertEquals(Device.size(7000), text(whatsApp, R.id.tv_pic_size));
        assertEquals("3 files", text(whatsApp, R.id.tv_pic_mun));
        assertEquals(Device.size(30000), text(whatsApp, R.id.tv_video_size));
        assertEquals("2 files", text(whatsApp, R.id.tv_video_mun));

        Device.tap(whatsApp.videoContainer);
        SocialGalleryVideoActivity videos = Device.follow(whatsApp, SocialGalleryVideoActivity.class);
        assertEquals(2, videos.adapter.getItemCount());
    }

    @Test
    public void deleteRemovesTheTickedPicturesAndTheirFigures() throws Exception {
        SocialOneActivity whatsApp = openWhatsApp(37000, "5 files");
        Device.tap(whatsApp.picContainer);
        SocialGalleryActivity gallery = Device.follow(whatsApp, SocialGalleryActivity.class);
        Device.await(() -> gallery.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View first = gallery.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        File ticked = SocialActivity.imageFiles.get(WHATSAPP).get(0).file;
        long tickedSize = ticked.length();
        Device.tap(first.findViewById(R.id.iv_one));
        Device.press(gallery.nextView);

        assertFalse(ticked.exists());
        assertEquals(2, gallery.adapter.getItemCount());
        try (Cursor rows = gallery.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertEquals(2, rows.getCount());
        }
        shadowOf(whatsApp).receiveResult(gallery.getIntent(), Activity.RESULT_OK, null);
        assertEquals(Device.size(7000 - tickedSize), text(whatsApp, R.id.tv_pic_size));
        assertEquals("2 files", text(whatsApp, R.id.tv_pic_mun));
        assertTrue(new File(Device.storage(), "WhatsApp/Media/WhatsApp Video/VID-1.mp4").exists());
    }

    @Test
    public void theScanFindsAnInstalledSocialAppsCacheByItsRuleAndCleanDeletesIt() throws Exception {
        // a name the scan's own fallback (tmp, temp, log and cache files) would not pick up
        File cache = Device.file(Device.storage(), "Android/data/com.whatsapp/cache/stickers.bin", 5000);
        SocialOneActivity detail = openWhatsApp(42000, "6 files");

        AppEntry whatsApp = SocialActivity.appEntries.get(WHATSAPP);
        assertEquals(5000, whatsApp.cacheSize);
        assertEquals(1, whatsApp.cachePaths.size());
        PathBean rule = whatsApp.cachePaths.get(0);
        assertEquals(cache.getParentFile().getAbsolutePath(), rule.path);
        assertEquals("Cache", rule.label);

        Device.tap(detail.cleanButton);
        assertFalse(cache.exists());
        assertEquals(Device.size(0), detail.cacheSize.getText().toString());
    }

    @Test
    public void aSecondVisitStillCountsTheCacheTheFirstScanFound() throws Exception {
        Device.file(Device.storage(), "Android/data/com.whatsapp/cache/stickers.bin", 5000);
        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_social));
        whatsAppRow(Device.follow(main, SocialActivity.class), 42000, "6 files");

        unnamed.CommonUtils.lastState = 0; // the second tap comes after the repeated-tap window
        Device.tap(main.findViewById(R.id.ll_tools_social));
        whatsAppRow(Device.follow(main, SocialActivity.class), 42000, "6 files");
    }

    @Test
    public void mediaOverTwoGigabytesIsCountedInFull() throws Exception {
        long big = 3L << 30;
        try (RandomAccessFile video = new RandomAccessFile(
                new File(Device.storage(), "WhatsApp/Media/WhatsApp Video/VID-3.mp4"), "rw")) {
            video.setLength(big); // sparse: no disk space taken
        }
        SocialOneActivity whatsApp = openWhatsApp(37000 + big, "6 files");
        assertEquals(Device.size(30000 + big), text(whatsApp, R.id.tv_video_size));
    }
}
