/*
 * Two static, mutable slots that stay null until some code assigns them.
 */
package availability;

/**
 * The two entries ApiList holds; their data is not part of this source, so both stay unset.
 */
public final class ApiEntries {
    public static ApiEntry primary;
    public static ApiEntry secondary;
}
