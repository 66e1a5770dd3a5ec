// Stand-in for the junk-clean SDK's list of languages its rule database has names in.
package unnamed;

public final class SupportedLanguages {
    public static final String[] codes = {"en", "de", "el", "es", "fr", "iw", "hu", "in", "it", "ja", "ko", "pt",
            "ro", "ru", "sk", "th", "tr", "uk", "vi", "zh", "ar", "nl", "nb", "pl", "hr", "cs", "ms", "sr", "bg", "da"};

    private SupportedLanguages() {
    }
}
