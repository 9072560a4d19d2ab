/*
 * Holds a mutable set of scopes that ClientSettings merges into allScopes.
 */
package ixtetec;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ApiScopes {
    public Set<Scope> scopes;
}
