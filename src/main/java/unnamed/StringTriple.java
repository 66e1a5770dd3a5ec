/*
 * Immutable holder for three strings, primary, secondary and tertiary, each set once in the
 * constructor.
 */
package unnamed;

public class StringTriple {

    public final String primary;

    public final String secondary;
    public final String tertiary;

    public StringTriple(String primary, String secondary, String tertiary, float value) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
