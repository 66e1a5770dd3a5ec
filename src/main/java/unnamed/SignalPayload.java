/*
 * Parses one JSON object into a params string and a Bundle of string signals. The reader must be
 * positioned at the start of the object. The loop takes params as a string and signal_dictionary
 * as a nested object of string values, and skips every other field. After the closing brace, the
 * entries of the dictionary are copied into signals.
 */
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class SignalPayload {
      public final String params;
      public String label;
      public Bundle signals = new Bundle();

      public SignalPayload(JsonReader reader) throws IOException {
            Map<String, String> signalDictionary = new HashMap<>();
            reader.beginObject();

            // Stays empty when the object has no params field.
            String paramName = "";
            while (reader.hasNext()) {
                  String name = reader.nextName();
                  if (name == null) {
                        name = "";
                  }
                  byte field = -1;
                  // The hash switch picks a candidate and equals confirms it, so a name with a
                  // colliding hash keeps -1 and is skipped.
                  switch(name.hashCode()) {
                        case -995427962:
                              if (name.equals("params")) {
                                    field = 0;
                              }
                              break;
                        case -271442291:
                              if (name.equals("signal_dictionary")) {
                                    field = 1;
                              }
                  }

                  switch(field) {
                        case 0:
                              paramName = reader.nextString();
                              break;
                        case 1:
                              // A repeated signal_dictionary replaces the earlier map, so the last
                              // one wins.
                              signalDictionary = new HashMap<>();
                              reader.beginObject();

                              while(reader.hasNext()) {
                                    String key = reader.nextName();
                                    String value = reader.nextString();
                                    signalDictionary.put(key, value);
                              }

                              reader.endObject();
                              break;
                        default:
                              reader.skipValue();
                  }
            }

            this.params = paramName;

            reader.endObject();

            // Entries with a null key or a null value are left out of the Bundle.
            for (Map.Entry<String, String> entry : signalDictionary.entrySet()) {
                  if (entry.getKey() != null && entry.getValue() != null) {
                        this.signals.putString(entry.getKey(), entry.getValue());
                  }
            }
      }
}
