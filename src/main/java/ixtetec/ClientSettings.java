/*
 * Holds the settings for an API client: account, requested scopes, per-API extra scopes, sign-in
 * options and identifying names. Only the session id can be set after construction. The
 * constructor turns null inputs into empty collections or ApiOptions.NO_OPTIONS, and precomputes
 * allScopes as the union of the base scopes and every ApiScopes entry. Builder collects the
 * account, scopes, names and sign-in options, and always passes no per-API scopes, gravity 0 and
 * no view.
 */
package ixtetec;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import app.apiclient.ApiOptions;

public final class ClientSettings {
    @Nullable
    public final Account account;
    public final Set<Scope> scopes;
    public final Set<Scope> allScopes;
    public final Map<Api<?>, ApiScopes> subClientOptions;
    @Nullable
    public final View view;
    public final int gravity;
    public final String realClassName;
    public final String packageName;
    public final ApiOptions signInOptions;
    /**
     * This is the only non-final field; it stays null until setSessionId is called.
     */
    public Integer sessionId;

    public ClientSettings(@Nullable Account account, Set<Scope> scopes, Map<Api<?>, ApiScopes> subClientOptions, int gravity, @Nullable View view, String packageName, String realClassName, @Nullable ApiOptions options, boolean unused) {
        this.account = account;
        // Null becomes an empty set, and a non-null set is exposed only through an unmodifiable
        // view.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        if (subClientOptions == null) {
            subClientOptions = Collections.emptyMap();
        }
        this.subClientOptions = subClientOptions;
        this.view = view;
        this.gravity = gravity;
        this.packageName = packageName;
        this.realClassName = realClassName;
        this.signInOptions = options == null ? ApiOptions.NO_OPTIONS : options;
        // This is a separate copy. For example, scopes {a} plus one ApiScopes holding {a, b} gives
        // {a, b}, because the HashSet collapses the duplicate.
        Set<Scope> hashSet = new HashSet<>(this.scopes);
        for (ApiScopes scopes2 : subClientOptions.values()) {
            hashSet.addAll(scopes2.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    public Account getAccount() {
        Account rawAccount = account;
        if (rawAccount != null) {
            return rawAccount;
        }
        // With no account set, a new placeholder Account of type com.google is built on each call,
        // while getRawAccount still returns null.
        return new Account("<<default account>>", "com.google");
    }

    public Set<Scope> getScopes() {
        return scopes;
    }

    public final Integer getSessionId() {
        return sessionId;
    }

    public String getPackageName() {
        return packageName;
    }

    public Account getRawAccount() {
        return account;
    }

    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public Set<Scope> getAllScopes() {
        return allScopes;
    }

    public final String getRealClassName() {
        return realClassName;
    }

    public final ApiOptions getSignInOptions() {
        return signInOptions;
    }

    public static final class Builder {
        public String packageName;
        public String realClassName;
        @Nullable
        public Account account;
        public ArraySet<Scope> scopes;
        public ApiOptions signInOptions;

        public Builder() {
            signInOptions = ApiOptions.NO_OPTIONS;
        }

        public final Builder addScopes(Collection<Scope> scopes) {
            // The set is created lazily, so build passes null if addScopes was never called, and
            // the constructor then substitutes an empty set.
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }
            this.scopes.addAll(scopes);
            return this;
        }

        public final Builder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public final Builder setRealClassName(String realClassName) {
            this.realClassName = realClassName;
            return this;
        }

        public ClientSettings build() {
            // Per-API scopes, gravity and view are always null, 0 and null for settings made by
            // the builder.
            return new ClientSettings(account, scopes, null, 0, null, packageName, realClassName, signInOptions, false);
        }
    }
}
