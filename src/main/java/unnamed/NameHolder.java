/*
 * Captures a ConfigSource's name once, at construction.
 */
package unnamed;

public final class NameHolder {
    public final String name;

    public NameHolder(ConfigSource configSource) {
        String str = configSource.name;
        this.name = str;
    }
}
