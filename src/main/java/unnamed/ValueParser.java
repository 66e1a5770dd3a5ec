/*
 * Parses the reader's current JSON value into a V, given a scale factor.
 */
package unnamed;

public interface ValueParser<V> {
  V parse(JsonReader2 reader, float scale);
}
