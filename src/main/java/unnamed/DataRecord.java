/*
 * Mutable holder of a named, typed, labelled field; scale defaults to zero.
 */
package unnamed;

public class DataRecord {
      public String name;
      public String type;
      public String label;
      public boolean optional;
      public double scale = 0;
}
