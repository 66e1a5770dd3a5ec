/*
 * Prebuilt JsonReader2 option sets: one for the key "a", one for "fc", "sc", "sw" and "t".
 */
package unnamed;

public class SignalKeys {
    public static JsonReader2.JsonReaderOptions DEFAULT_KEYS = JsonReader2.JsonReaderOptions.of("a");
    public static JsonReader2.JsonReaderOptions SIGNAL_KEYS = JsonReader2.JsonReaderOptions.of("fc", "sc", "sw", "t");
}
