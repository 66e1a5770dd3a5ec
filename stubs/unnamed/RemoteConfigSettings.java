// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings and its Builder).
package unnamed;

public class RemoteConfigSettings {
    public final boolean developerModeEnabled;

    /** The second argument is unused (it stands for the real class's private-constructor marker). */
    public RemoteConfigSettings(Builder builder, Object unused) {
        this.developerModeEnabled = builder.developerModeEnabled;
    }

    public static class Builder {
        public boolean developerModeEnabled;
    }
}
