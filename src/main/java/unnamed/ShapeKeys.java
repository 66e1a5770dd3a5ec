/*
 * Holds the keys "nm", "hd" and "it", which a JsonReader2 selectName call matches by their index.
 */
package unnamed;

public class ShapeKeys {
    public static JsonReader2.JsonReaderOptions KEYS = JsonReader2.JsonReaderOptions.of("nm", "hd", "it");
}
