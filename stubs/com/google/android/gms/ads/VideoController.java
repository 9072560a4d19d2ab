package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's VideoController, not the real library: an ad's video
 * controls, which the stand-in's ads (having no video) never use.
 */
public final class VideoController {
}
