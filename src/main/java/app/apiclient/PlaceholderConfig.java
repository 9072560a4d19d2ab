/*
 * Empty type, accepted as the last ApiOptions constructor argument and then ignored.
 */
package app.apiclient;

public final class PlaceholderConfig 
{
}
