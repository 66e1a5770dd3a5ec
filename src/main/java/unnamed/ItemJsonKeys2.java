/*
 * Holds a shared set of four JSON key names for JsonReader2 matching.
 */
package unnamed;

public class ItemJsonKeys2 {
    public static JsonReader2.JsonReaderOptions keyOptions2 = JsonReader2.JsonReaderOptions.of("nm", "ind", "ks", "hd");
}
