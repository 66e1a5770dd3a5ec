package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A form body (application/x-www-form-urlencoded) made of already encoded names and values.
 */
public final class FormContent {
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded";

    public final List<String> encodedNames;
    public final List<String> encodedValues;

    public FormContent(List<String> encodedNames, List<String> encodedValues) {
        if (encodedNames.size() != encodedValues.size()) {
            throw new IllegalArgumentException("names and values differ in length");
        }
        this.encodedNames = Collections.unmodifiableList(new ArrayList<>(encodedNames));
        this.encodedValues = Collections.unmodifiableList(new ArrayList<>(encodedValues));
    }

    /** The body as sent: name=value pairs joined by '&'. */
    public byte[] bytes() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < encodedNames.size(); i++) {
            if (i > 0) {
                out.append('&');
            }
            out.append(encodedNames.get(i)).append('=').append(encodedValues.get(i));
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }
}
