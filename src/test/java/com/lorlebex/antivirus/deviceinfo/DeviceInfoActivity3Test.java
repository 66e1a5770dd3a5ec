package com.lorlebex.antivirus.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlebex.antivirus.Device;
import com.lorlebex.antivirus.main.MainActivity;
import com.lorlebex.antivirusfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivity3Test {

    /** A camera facing that way, whose largest picture is width x height. */
    private static void camera(int id, int facing, int width, int height) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
        Camera camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("picture-size-values", "640x480," + width + "x" + height);
        camera.setParameters(parameters);
        camera.release();
    }

    /** The rows of the screen's section at index, as "name: value". */
    private static List<String> rows(DeviceInfoActivity3 activity, int index) {
        ViewGroup rows = activity.scrollLayout.getChildAt(index).findViewById(R.id.info_section_rows);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.info_row_name)).getText() + ": "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.info_row_value)).getText());
        }
        return texts;
    }

    @Test
    public void theToolsCardShowsTheDeviceStateWithTheCameraRowsAfterTheGrant() {
        Device.battery(57, 315, BatteryManager.BATTERY_PLUGGED_AC);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(Device.app().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 4000, 3000);
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 2592, 1944);

        MainActivity main = Device.start();
        Device.tap(main.findViewById(R.id.mr_tools));
        Device.tap(main.findViewById(R.id.ll_tools_device));
        DeviceInfoActivity3 activity = Device.follow(main, DeviceInfoActivity3.class);

        // The camera is asked for at the prompt; the user allows it.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(rows(activity, 3).isEmpty());
        shadowOf(Device.app()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(activity.getString(R.string.device_info_section_camera),
                ((TextView) activity.scrollLayout.getChildAt(3).findViewById(R.id.info_section_title)).getText().toString());
        assertEquals("[Front camera: 5.0w, Rear camera: 12.0w]", rows(activity, 3).toString());

        ProgressBar ram = activity.scrollLayout.getChildAt(2).findViewById(R.id.info_row_progress);
        assertEquals(75, ram.getProgress());

        List<String> battery = rows(activity, 6);
        assertTrue(battery.toString(), battery.contains("Battery status: 57%"));
        assertTrue(battery.toString(), battery.contains("Voltage: 3800"));
        assertTrue(battery.toString(), battery.contains("Temperature: 31.5"));
        assertTrue(battery.toString(), battery.contains("Battery status: AC charger"));
        assertTrue(battery.toString(), battery.get(2).matches("Total capacity: \\d+mAh"));
    }
}
