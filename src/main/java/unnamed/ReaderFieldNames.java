/*
 * Holds the JsonReader2 options created from five field-name strings.
 */
package unnamed;

public class ReaderFieldNames {
    public static JsonReader2.JsonReaderOptions NAMES = JsonReader2.JsonReaderOptions.of("nm", "p", "s", "r", "hd");
}
