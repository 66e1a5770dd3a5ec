// Stand-in for the ads SDK's InitializationStatus: the readiness of each mediation adapter.
package unnamed;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    private final Map<String, Boolean> adapterReady;

    public InitializationStatus(Map<String, Boolean> adapterReady) {
        this.adapterReady = Collections.unmodifiableMap(adapterReady);
    }

    public Map<String, Boolean> getAdapterStatusMap() {
        return adapterReady;
    }
}
