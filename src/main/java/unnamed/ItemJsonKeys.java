/*
 * Holds a shared set of five JSON key names for JsonReader2 matching.
 */
package unnamed;

public class ItemJsonKeys {
    public static JsonReader2.JsonReaderOptions keyOptions = JsonReader2.JsonReaderOptions.of("nm", "p", "s", "hd", "d");
}
