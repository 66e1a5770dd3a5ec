/*
 * Holds no package data. org.json's put with a null value removes the key instead of storing it,
 * so toJson returns an empty object, and toString returns fixed text showing every field as null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PkgInfo {

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("nm", null);
            json.put("md5", null);

            StringBuilder sb = new StringBuilder(",");
            sb.append(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public final String toString() {
        return "PkgInfo{pkgName='null', md5='null', pkgPath='null'}";
    }
}
