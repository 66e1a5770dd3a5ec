// Stand-in for Play services' DynamiteModule; only the version-policy types the copies use, under
// their names: b VersionPolicy, b.a the module's local/remote version lookup, b.b_2 SelectionResult
// (a local version, b remote version, c choice: -1 local, 1 remote, 0 none).
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    public interface b {
        b_2 a(Context context, String moduleId, a versions);

        interface a {
            int a(Context context, String moduleId);

            int b(Context context, String moduleId, boolean allowRemote);
        }

        final class b_2 {
            public int a = 0;
            public int b = 0;
            public int c = 0;
        }
    }
}
