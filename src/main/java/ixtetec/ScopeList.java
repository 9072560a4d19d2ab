/*
 * An immutable holder of a version, a code, a type and an array of Scope objects. The array is
 * stored as given, not copied.
 */
package ixtetec;

import com.google.android.gms.common.api.Scope;

/**
 * What ScopeListCreator reads: the version, a code, a type and the scopes.
 */
public final class ScopeList {
    public final int version;
    public final int code;
    public final int type;
    public final Scope[] scopes;

    public ScopeList(int version, int code, int type, Scope[] scopes) {
        this.version = version;
        this.code = code;
        this.type = type;
        this.scopes = scopes;
    }
}
