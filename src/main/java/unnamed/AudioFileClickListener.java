/*
 * Opens one audio file when its view is clicked, by building an intent for the file's path and
 * starting it from the adapter's context. Any exception is swallowed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlebex.antivirus.storage.filter.entity.AudioFile;

public class AudioFileClickListener implements View.OnClickListener {
    public final AudioPickAdapter host;
    public final AudioFile audioFile;

    public AudioFileClickListener(AudioPickAdapter host, AudioFile audioFile) {
        this.host = host;
        this.audioFile = audioFile;
    }

    @Override
    public void onClick(View v) {
        try {
            // The intent is built with the application context, but the activity is started from
            // the adapter's own context.
            Intent intent = CommonUtils.createAudioIntent(host.context.getApplicationContext(), audioFile.path);
            host.context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
