package com.google.android.gms.internal.measurement;

import java.util.regex.Pattern;

/** The texts a boolean flag reads as true (ڰ2Js) and as false (ºqqo). */
public final class JqxL_2 {
    public static final Pattern ڰ2Js = Pattern.compile("true", Pattern.CASE_INSENSITIVE);
    public static final Pattern ºqqo = Pattern.compile("false", Pattern.CASE_INSENSITIVE);
}
