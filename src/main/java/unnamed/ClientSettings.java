/*
 * Holds the account, the scope sets, the caller's package and class names, and the sign-in options
 * for a client. The constructor exposes the given scopes read-only, using an empty set for null,
 * and derives allScopes from them. Builder fills its public fields and calls the constructor with
 * a null map, 0, a null view and SignInOptions.DEFAULT.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
    public final String realClientClassName;
    public final String realClientPackageName;
    public final SignInOptions signInOptions;
    public Integer sessionId;
    public final Map<Api<?>, ApiOptions> optionalApis;
    @Nullable
    public final Account account;
    public final Set<Scope> scopes;
    public final Set<Scope> allScopes;

    public ClientSettings(@Nullable Account account, Set<Scope> set, Map<Api<?>, ApiOptions> map, int i, @Nullable View view, String str, String str2, @Nullable SignInOptions signInOptions) {
        this.account = account;
        this.scopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        // The map argument is not used. optionalApis is always empty, so the loop below has
        // nothing to iterate.
        this.optionalApis = Collections.emptyMap();
        this.realClientPackageName = str;
        this.realClientClassName = str2;
        this.signInOptions = signInOptions;
        // allScopes is a copy, unlike scopes, which is a read-only view of the caller's set and
        // follows later changes to that set.
        HashSet hashSet = new HashSet(this.scopes);
        Iterator<ApiOptions> iterator = this.optionalApis.values().iterator();
        while (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            hashSet.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    public static final class Builder {
        @Nullable
        public Account account;
        public ArraySet<Scope> scopes;
        public String packageName;
        public String className;

        /**
         * A null scopes field gives an empty scope set. The int and view arguments are not stored
         * by the constructor.
         */
        public ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.packageName, this.className, SignInOptions.DEFAULT);
        }
    }
}
