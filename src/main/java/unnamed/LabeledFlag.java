/*
 * Holds two strings and a boolean, set once at construction; the int argument is not kept.
 */
package unnamed;

public final class LabeledFlag {
    public final boolean value;
    public final String label;
    public final String enabled;

    public LabeledFlag(String str, String str2, int i, boolean l) {
        label = str;
        enabled = str2;
        value = l;
    }
}
