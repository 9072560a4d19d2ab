package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus, not the real library: it holds
 * nothing, as the stand-in has no mediation adapters to report on.
 */
public final class InitializationStatus {
}
