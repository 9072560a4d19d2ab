package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK's RewardItem, not the real library: the reward a shown
 * rewarded ad earns; the app reads nothing from it.
 */
public final class RewardItem {
}
