/*
 * Collects audio files on a background thread and reports each one to the listener on the UI
 * thread. doInBackground first walks /sdcard/ and its direct subfolders for five extensions. It
 * then queries the MediaStore audio table for rows with a positive size whose file still exists.
 * Each file found is tagged by classifyRecording and published with a 50 ms pause before it.
 * onProgressUpdate forwards each file and onPostExecute signals the end, both by casting listener
 * to MediaScanCallback.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cm.plugincluster.junkengine.junk.bean.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class AudioScanTask extends AsyncTask<Object, MediaFile, Boolean> {
  public Context context;
  public ScanListener listener;
  /**
   * Title column used both in the projection and when each row is read, so changing it before
   * execute changes both together.
   */
  public String titleColumn = MediaStore.Audio.Media.TITLE;
  /**
   * Maps a path fragment to a run of extensions joined end to end, and classifyRecording matches
   * both by substring. A key hits anywhere in the path, and keys are case-sensitive, hence the
   * separate lower- and upper-case entries. For example, "/sdcard/Record/a.amr" contains "Record"
   * and ".amr" occurs in its value, so recordType becomes 1.
   */
  public static final HashMap<String, String> RECORDING_EXTENSIONS = new HashMap<String, String>() {
    {
      put("record", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("Record", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("录音", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/sounds", ".m4a");
      put("/Sounds", ".m4a");
      put("/TZoomer Calls", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/vluyin", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/mcr", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/匹诺曹", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/CallService", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/callx", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/Eupheme", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/TotalRecall", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/Trigma", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/airvoice", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/voice360", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/语音实录", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/androrec", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/Secretary", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/total_recall", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/Sanity", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/ACRCalls", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/call-spy", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/ultimatevr,", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/voix", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/r10recording", ".wav");
      put("/myrecordings", ".mp3");
      put("/recoredingapp", ".wav");
      put("/果冻录音", ".mp3");
      put("/guodong", ".mp3");
      put("/radiorecord", ".mp3");
      put("/voice changer", ".wav");
      put("/FM Recording", ".ogg");
      put("/smartvoicerecorder", ".wav");
      put("/VoicePRO", ".mp3.wav");
      put("/EasyVoiceRecorder", ".wav");
      put("/voicerecorder", ".mp3.amr.wav.3gp.m4a");
      put("/RecForge", ".mp3.wav");
      put("/hifirecordings", ".mp3.wav.aac.m4a.");
      put("/my_sounds", ".3gp");
      put("/VirtualRecorder", ".pcm");
      put("/supervoicerecorder", ".mp3");
      put("/recordings/music recordings", ".mp3.wav");
      put("/finalrecord", ".wav");
      put("/Recorders", ".mp3");
      put("/parrot", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/SoomSoft/DaRecorder", ".mp3");
      put("/AsusSoundRecorder", ".mp3.amr.wav.ogg.aac.m4a.mrm");
      put("/sound_recorder", ".3gpp.amr.mp3");
      put("/Записанные звонки", ".amr");
      put("/audiorecorder", ".mp4");
    }
  };

  public AudioScanTask(Context context, ScanListener listener) {
    this.context = context;
    this.listener = listener;
  }

  // Marks the file as a recording when its path contains a known recorder folder and its extension matches
  public static void classifyRecording(MediaFile file) {
    String path = file.path;
    // The dot is looked up over the whole path. A file without a dot in a folder with a dot gets
    // an "extension" containing a slash, which matches no value.
    int dotIndex = path.lastIndexOf(".");
    // A path with no dot at all returns early and leaves recordType as it was.
    if (dotIndex < 0) {
      return;
    }
    String extension = path.substring(dotIndex);
    Iterator iterator = RECORDING_EXTENSIONS.keySet().iterator();
    while (iterator.hasNext()) {
      String key = (String) iterator.next();
      // The extension only has to occur inside the value string, so ".mp" also matches any value
      // containing ".mp3".
      if (path.indexOf(key) >= 0 && (RECORDING_EXTENSIONS.get(key)).indexOf(extension) >= 0) {
        file.recordType = 1;
        return;
      }
    }
    // When no key matches, recordType is set to 0.
    file.recordType = 0;
  }

  @Override
  public final Boolean doInBackground(Object... params) {
    Cursor cursor = null;
    try {
      // endsWith is case-sensitive, so "SONG.MP3" is not picked up by this walk.
      ArrayList<String> formatList = new ArrayList<String>();
      formatList.add(".mp3");
      formatList.add(".3gpp");
      formatList.add(".wav");
      formatList.add(".aac");
      formatList.add(".ogg");
      // Only the top level and one level of subfolders are read. listFiles returns null for an
      // unreadable folder, which is skipped; the MediaStore pass below still runs.
      File sdCard = new File("/sdcard/");
      File[] items = sdCard.listFiles();
      for (File item : items != null ? items : new File[0]) {
        if (item.isFile()) {
          for (String extension : formatList) {
            if (item.getPath().endsWith(extension)) {
              MediaFile mediaFile = new MediaFile(MediaCategory.MYAUDIO);
              mediaFile.path = item.getPath();
              classifyRecording(mediaFile);
              mediaFile.size = item.length();
              mediaFile.mimeType = "audio/*";
              mediaFile.mediaType = 2;
              mediaFile.title = item.getName();
              // This pass never reads file contents, so duration stays 0 and artist empty; only
              // the MediaStore pass fills these in.
              mediaFile.duration = 0L;
              mediaFile.artist = "";
              // An interrupt during this sleep lands in the outer catch, which returns true before
              // the MediaStore query runs.
              Thread.sleep(50);
              publishProgress(mediaFile);
            }
          }

        } else {
          File[] children = item.listFiles();
          for (File child : children != null ? children : new File[0]) {
            if (child.isFile()) {
              for (String extension : formatList) {
                if (child.getPath().endsWith(extension)) {
                  MediaFile mediaFile = new MediaFile(MediaCategory.MYAUDIO);
                  mediaFile.path = child.getPath();
                  classifyRecording(mediaFile);
                  mediaFile.size = child.length();
                  mediaFile.mimeType = "audio/*";
                  mediaFile.mediaType = 2;
                  mediaFile.title = child.getName();
                  mediaFile.duration = 0L;
                  mediaFile.artist = "";
                  Thread.sleep(50);
                  publishProgress(mediaFile);
                }
              }

            }
          }
        }
      }
      String[] projections = {"distinct " + MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ARTIST, titleColumn, MediaStore.Audio.Media.DURATION};
      // From API 29 the projection selects _ID and the plain data column in place of the distinct data column.
      if (Build.VERSION.SDK_INT >= 29) {
        projections = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ARTIST, titleColumn, MediaStore.Audio.Media.DURATION};
      }
      // The selection keeps only rows with SIZE above 0, with no sort order. A null cursor skips
      // the loop entirely.
      cursor = context.getContentResolver().query(MediaStore.Audio.Media.getContentUri("external"), projections, MediaStore.Audio.Media.SIZE + " > 0", null, null);
      String path;
      while (cursor != null && cursor.moveToNext()) {
        try {
          // A missing column makes getColumnIndexOrThrow throw, and a null path makes new File
          // throw. The inner catch then drops only that row.
          path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
          if (new File(path).exists()) {
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
            String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
            String substring = cursor.getString(cursor.getColumnIndexOrThrow(titleColumn));
            long duration2 = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
            // An empty artist, or MediaStore's unknown marker, is replaced by one fixed tag
            // string.
            if (TextUtils.isEmpty(artist) || artist.equals(MediaStore.UNKNOWN_STRING)) {
              artist = "junk_tag_audio_manager_unknown_artist";
            }
            // This needs a dot after the last separator. Otherwise substring throws, and the catch
            // below skips the row. "/a/b/song.mp3" gives "song".
            if (TextUtils.isEmpty(substring)) {
              substring = path.substring(path.lastIndexOf(File.separatorChar) + 1, path.lastIndexOf("."));
            }
            MediaFile mediaFile = new MediaFile(MediaCategory.MYAUDIO);
            mediaFile.path = path;
            classifyRecording(mediaFile);
            mediaFile.size = size;
            mediaFile.mimeType = mimeType;
            mediaFile.mediaType = 2;
            mediaFile.title = substring;
            mediaFile.duration = duration2;
            mediaFile.artist = artist;
            // With no listener, the row is still built but is neither published nor paused on.
            if (listener != null) {
              Thread.sleep(50);
              publishProgress(new MediaFile[]{mediaFile});
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          if (!(e instanceof InterruptedException)) {
            continue;
          }
          if (!cursor.isClosed()) {
            cursor.close();
          }
          return Boolean.valueOf(true);
        }
      }

    } catch (java.lang.Throwable th) {
      th.getLocalizedMessage();
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
      return Boolean.valueOf(true);
    } finally {
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
    }
    // Every path returns true, so the result cannot tell a full scan from one cut short.
    return Boolean.valueOf(true);
  }

  /**
   * AsyncTask calls this on the UI thread only when the task was not cancelled.
   */
  @Override
  public final void onPostExecute(Boolean result) {
    super.onPostExecute(result);
    // The listener must also implement MediaScanCallback or this cast throws. Files are built
    // under MYAUDIO but reported under AUDIO.
    if (listener != null) {
      ((MediaScanCallback) listener).onScanFinished(MediaCategory.AUDIO);
    }
  }

  @Override
  public final void onProgressUpdate(MediaFile... values) {
    MediaFile[] files = values;
    // Only the first element is forwarded; every publishProgress call here passes exactly one
    // file.
    super.onProgressUpdate(files);
    if (listener != null) {
      ((MediaScanCallback) listener).onItemFound(MediaCategory.AUDIO, files[0]);
    }
  }
}
