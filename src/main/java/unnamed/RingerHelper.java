package unnamed;

import android.content.Context;
import android.media.AudioManager;

public class RingerHelper {

    public static RingerHelper instance;

    public AudioManager audioManager;

    public RingerHelper(Context context) {
        // Looked up once per helper and kept for the helper's lifetime, like WifiHelper.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
