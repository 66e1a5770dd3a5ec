// Stand-in for the measurement feature flags (renamed copies' dependency); each flag carries its default.
package unnamed;

public enum FeatureFlags {
    AD_PERSONALIZATION(true);

    public final boolean defaultValue;

    FeatureFlags(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
