// Stand-in for the junk SDK's string table lookup. Every call in the tree passes "", so it hands the
// text's bytes back as they are; no masked text is read or unmasked.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ObfuscatedStrings {
    private ObfuscatedStrings() {
    }

    public static byte[] decode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
