package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Chooses between the local and the remote version of a module, preferring the local one
 * unless the remote one is newer.
 */
public final class DynamiteModuleSelector implements DynamiteModule.b {
    @Override
    public final DynamiteModule.b.b_2 a(Context context, String moduleName, DynamiteModule.b.a moduleLoader) {
        DynamiteModule.b.b_2 result = new DynamiteModule.b.b_2();
        result.a = moduleLoader.a(context, moduleName);
        int remote = moduleLoader.b(context, moduleName, true);
        result.b = remote;

        /*
         * The rules for loading modules are as follows, depending on what modules (local or remote) can be
         * found:
         *
         * Local found | Remote found | Condition       | Load
         * ------------+--------------+-----------------+-------
         * No          | No           | N/A             | none
         * No          | Yes          | N/A             | remote
         * Yes         | No           | N/A             | local
         * Yes         | Yes          | local >= remote | local
         * Yes         | Yes          | local < remote  | remote
         */
        int local = result.a;

        // With no local version, the comparison below gives 1 for a remote version above 0 and -1
        // for a negative one.
        if (local == 0) {
            if (remote == 0) {
                result.c = 0;
                return result;
            }
            local = 0;
        }

        // Ties go to the local version.
        if (local >= remote) {
            result.c = -1;
        } else {
            result.c = 1;
        }

        return result;
    }
}
