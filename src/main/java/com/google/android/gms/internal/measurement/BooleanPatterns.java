/*
 * Two case-insensitive patterns; BooleanPhenotypeFlag matches them against the whole text, so TRUE
 * passes but a text with a leading space does not.
 */
package com.google.android.gms.internal.measurement;

import java.util.regex.Pattern;

/** The texts a boolean flag reads as true and as false. */
public final class BooleanPatterns {
    public static final Pattern TRUE = Pattern.compile("true", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE = Pattern.compile("false", Pattern.CASE_INSENSITIVE);
}
