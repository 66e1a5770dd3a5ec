package unnamed;

import android.util.Log;

import java.io.IOException;

/**
 * Logs the outcome of a form post under the caller's tag; nobody waits for the answer.
 */
public class PostCallback implements WebCall.Callback {
    public final String logTag;

    public PostCallback(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public void onFailure(WebCall call, IOException e) {
        Log.e(logTag, "post to " + call.request.url + " failed: " + e);
    }

    @Override
    public void onResponse(WebCall call, int code, String body) {
        Log.d(logTag, "post to " + call.request.url + " answered " + code + ": " + body);
    }
}
