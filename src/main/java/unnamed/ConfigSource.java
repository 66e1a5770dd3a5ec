package unnamed;

/** A named source of settings (NameHolder keeps its name). */
public class ConfigSource {
    public String name;

    public ConfigSource(String name) {
        this.name = name;
    }
}
