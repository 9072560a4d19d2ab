/*
 * Declares an empty final class with no fields or methods.
 */
package dynamite.loader;

public final class DynamiteUtil {
}
