// Stand-in for Firebase Remote Config's config container (legacy zzao): values by namespace and key,
// the time they were fetched and the experiment payloads that came with them.
package com.google.android.gms.internal.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class zzao {
    private final Map<String, Map<String, byte[]>> namespaces;
    private long timestamp;
    private final List<byte[]> experimentPayloads;

    public zzao(Map<String, Map<String, byte[]>> namespaces, long timestamp, List<byte[]> experimentPayloads) {
        this.namespaces = namespaces == null ? new HashMap<String, Map<String, byte[]>>() : namespaces;
        this.timestamp = timestamp;
        this.experimentPayloads = experimentPayloads == null ? new ArrayList<byte[]>() : experimentPayloads;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The value of key in namespace, or null when it has none. */
    public byte[] getValue(String namespace, String key) {
        Map<String, byte[]> values = namespaces.get(namespace);
        return values == null ? null : values.get(key);
    }

    /** The experiment payloads. */
    public List<byte[]> zzh() {
        return experimentPayloads;
    }
}
