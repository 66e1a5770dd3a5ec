package com.lorlebex.sdk.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorlebex.antivirus.Device;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.CloudServer;
import unnamed.ServerUrls;

@RunWith(RobolectricTestRunner.class)
public class TlJobServiceTest {
    private CloudServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerUrls.PROPERTY);
    }

    private static Map<String, Integer> uploadColumn() {
        Map<String, Integer> upload = new HashMap<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Device.app().getDatabasePath("lorlebex_cloudscan.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT md5, upload FROM table_appinfo", null)) {
            while (cursor.moveToNext()) {
                upload.put(cursor.getString(0).toLowerCase(), cursor.getInt(1));
            }
        } finally {
            db.close();
        }
        return upload;
    }

    @Test
    public void theScheduledJobUploadsTheSampleTheServerLacksAndDropsTheOneItHas() throws Exception {
        server = Device.cloud(Collections.<String, Integer>emptyMap());
        File maps = Device.apk("maps", "a city map");
        File radio = Device.apk("radio", "a radio");
        // The install scan asks the server about each; it holds neither, so both are wanted.
        Device.added("com.example.maps", "Maps", maps);
        Device.added("com.example.radio", "Radio", radio);
        String interest = Device.app().getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", 0).getString("interest_list", "[]");
        assertEquals(2, new JSONArray(interest).length());
        // Meanwhile another phone uploads the radio app.
        server.store(Device.md5(radio), Files.readAllBytes(radio.toPath()));

        JobInfo job = null;
        for (JobInfo pending : Device.app().getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (TlJobService.class.getName().equals(pending.getService().getClassName())) {
                job = pending;
            }
        }
        assertNotNull("the app schedules the upload job", job);
        TlJobService service = Robolectric.setupService(TlJobService.class);
        assertTrue(service.onStartJob(null));
        Device.await(() -> shadowOf(service).getIsJobFinished());

        assertArrayEquals(Files.readAllBytes(maps.toPath()), server.sample(Device.md5(maps)));
        JSONArray left = new JSONArray(Device.app().getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", 0)
                .getString("interest_list", "[]"));
        assertEquals(1, left.length());
        assertEquals(Device.md5(maps), left.getJSONObject(0).getString("md5").toLowerCase());
        Map<String, Integer> upload = uploadColumn();
        assertEquals(Integer.valueOf(1), upload.get(Device.md5(maps)));
        assertEquals(Integer.valueOf(0), upload.get(Device.md5(radio)));
    }
}
