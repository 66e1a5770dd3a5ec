/*
 * Turns an InputStream into a SignalPayload that reads it as JSON. The payload's label is the JSON
 * text that util.zzh produces from the config's Bundle. The payload is returned wrapped by
 * zzfwc.zzh.
 */
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzfvj;
import com.google.android.gms.internal.ads.zzfwc;
import com.google.android.gms.internal.ads.zzfwm;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

public final class JsonInputConverter implements zzfvj {

    public final zzbue config;

    public JsonInputConverter(zzbue config) {
        this.config = config;
    }

    @Override
    public final zzfwm zza(Object input) throws IOException {
        // The input must be an InputStream, or the cast throws ClassCastException.
        // InputStreamReader without a charset decodes with the platform default. The stream is
        // handed to the payload unread.
        SignalPayload payload = new SignalPayload(new JsonReader(new InputStreamReader((InputStream) input)));
        Bundle dataBundle = this.config.zza;
        try {
            payload.label = AdClientSingleton.instance.util.zzh(dataBundle).toString();
        } catch (JSONException e) {
            // Fall back to an empty JSON object.
            payload.label = "{}";
        }
        return zzfwc.zzh(payload);
    }
}
