package com.lorlebex.antivirus.similar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.MediaStoreProvider;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.IntBinaryOperator;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Similar4ActivityTest {

    /** A 64x64 grey picture the camera would have saved, with its MediaStore row; date in seconds. */
    private static File picture(File dir, String name, long date, IntBinaryOperator shade) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, shade.applyAsInt(x, y) * 0x010101);
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        MediaStoreProvider.add(file, "image/png", date);
        return file;
    }

    @Test
    public void lookAlikePicturesFormGroupsAndDeleteRemovesTheTickedOnes() throws Exception {
        File camera = new File(Device.storage(), "DCIM/Camera");
        camera.mkdirs();
        MediaStoreProvider.register();
        // Two scenes shot more than once (a dark left half, a dark top half) and one odd picture.
        File left1 = picture(camera, "left1.png", 600, (x, y) -> x < 32 ? 30 : 220);
        File left2 = picture(camera, "left2.png", 500, (x, y) -> x < 32 ? 50 : 200);
        File top1 = picture(camera, "top1.png", 400, (x, y) -> y < 32 ? 40 : 210);
        File left3 = picture(camera, "left3.png", 300, (x, y) -> x < 32 ? 20 : 240);
        File top2 = picture(camera, "top2.png", 200, (x, y) -> y < 32 ? 60 : 190);
        File odd = picture(camera, "odd.png", 100, (x, y) -> (x / 8 + y / 8) % 2 == 0 ? 20 : 230);

        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_similar));
        Similar4Activity similar = Device.follow(main, Similar4Activity.class);
        Device.await(() -> similar.loadingLayout.getVisibility() == View.GONE);

        // Two groups; all but the newest of each is ticked.
        assertEquals(2, similar.recyclerView.getAdapter().getItemCount());
        assertEquals("3 files to clean", similar.numText.getText().toString());

        Device.press(similar.nextButton);
        Device.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(left2.exists());
        assertFalse(left3.exists());
        assertFalse(top2.exists());
        assertTrue(left1.exists() && top1.exists() && odd.exists());
        try (Cursor rows = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertEquals(3, rows.getCount());
        }
        assertEquals(0, similar.recyclerView.getAdapter().getItemCount());
        assertEquals("0 files to clean", similar.numText.getText().toString());
    }
}
