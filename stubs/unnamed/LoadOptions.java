package unnamed;

import com.bumptech.glide.load.Option;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Glide's Options (renamed LoadOptions): holds option values; unset options give their default.
public final class LoadOptions {
    private final Map<Option<?>, Object> values = new HashMap<>();

    public <T> LoadOptions set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }
}
