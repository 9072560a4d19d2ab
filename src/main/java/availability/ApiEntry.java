package availability;

/**
 * One entry of ApiList. Its data is not part of this source.
 */
public final class ApiEntry {
}
