/*
 * An immutable value: its four final fields are set once by the constructor, in the order flag,
 * text, code, version.
 */
package availability;

/**
 * What ConnectionStatusCreator reads: a flag, a text, a code and a version.
 */
public final class ConnectionStatus {
    public final boolean flag;
    public final String text;
    public final int code;
    public final int version;

    public ConnectionStatus(boolean flag, String text, int code, int version) {
        this.flag = flag;
        this.text = text;
        this.code = code;
        this.version = version;
    }
}
