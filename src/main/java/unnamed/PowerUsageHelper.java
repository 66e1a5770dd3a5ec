package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-app battery use for the app manager's battery tab. Per-app power figures live in the
 * system's battery statistics, which only system apps may read (BATTERY_STATS) and which have no
 * public API, so an ordinary app gets no records and the battery tab is not added.
 */
public class PowerUsageHelper {

    public List<DataRecord> getPowerRecords(Context context, boolean includeSystem) {
        return new ArrayList<>();
    }
}
