package unnamed;

/**
 * Which server set the cloud scan talks to, from the pref "client_region" (1 CHN, 2 BAIDU, else
 * INTL).
 */
public enum RegionType {
    CHN,
    INTL,
    BAIDU;

    public static RegionType fromPreference(int value) {
        if (value == 1) {
            return CHN;
        }
        if (value == 2) {
            return BAIDU;
        }
        return INTL;
    }
}
