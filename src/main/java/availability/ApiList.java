/*
 * Exposes the two entries from ApiEntries, primary first, as one shared static array.
 */
package availability;

public final class ApiList {
    public static final ApiEntry[] apis = {ApiEntries.primary, ApiEntries.secondary};
}
