package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps converter entries grouped by key, with the keys in the order they were first used.
 */
public class ConverterRegistry {
  /**
   * Keys keep first-use order; the map itself has none, so lookups walk this list.
   */
  public final List<String> keys = new ArrayList<>();
  public final Map<String, List<ConverterEntry<?, ?>>> entries = new HashMap<>();

  /**
   * Registers the key on first use. The returned list is the live one, so entries added to it join
   * the registry.
   */
  public final synchronized List<ConverterEntry<?, ?>> entriesFor(String key) {
    if (!keys.contains(key)) {
      keys.add(key);
    }

    List<ConverterEntry<?, ?>> entries = this.entries.get(key);
    if (entries == null) {
      entries = new ArrayList<>();
      this.entries.put(key, entries);
    }
    return entries;
  }

  /**
   * Output types come in key order, then registration order, with no repeats; the list is empty
   * when nothing matches.
   */
  public synchronized <T, R> List<Class<R>> findResultTypes(
      Class<T> dataClass, Class<R> transcodeClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String key : keys) {
      List<ConverterEntry<?, ?>> converters = entries.get(key);
      if (converters == null) {
        continue;
      }
      for (ConverterEntry<?, ?> entry : converters) {
        if (entry.accepts(dataClass, transcodeClass)
            && !result.contains(entry.outputType)) {
          result.add((Class<R>) entry.outputType);
        }
      }
    }
    return result;
  }

  public static class ConverterEntry<T, R> {
    public final Class<T> inputType;
    public final Class<R> outputType;
    public final ResourceDecoder<T, R> converter;

    public ConverterEntry(
        Class<T> dataClass, Class<R> outputType, ResourceDecoder<T, R> transcoder) {
      this.inputType = dataClass;
      this.outputType = outputType;
      this.converter = transcoder;
    }

    // The requested input may be a subclass of the registered one, and the registered output
    // must fit the requested output type.
    public boolean accepts(Class<?> requestedInputType, Class<?> requestedOutputType) {
      // An Object-to-String entry accepts a request for Integer to CharSequence.
      return inputType.isAssignableFrom(requestedInputType)
          && requestedOutputType.isAssignableFrom(outputType);
    }
  }
}
