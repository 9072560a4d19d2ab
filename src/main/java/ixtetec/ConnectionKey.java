/*
 * An immutable bind target. ConnectionHandler builds an explicit component from packageName and
 * className and passes bindFlags to Context.bindService.
 */
package ixtetec;

/**
 * The service a ConnectionManager binds to, with the flags it binds with.
 */
public final class ConnectionKey {
    public final String packageName;
    public final String className;
    public final int bindFlags;
    public final boolean forcedBinding;

    public ConnectionKey(String packageName, String className, int bindFlags, boolean forcedBinding) {
        this.packageName = packageName;
        this.className = className;
        this.bindFlags = bindFlags;
        this.forcedBinding = forcedBinding;
    }
}
