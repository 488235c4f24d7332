// Stand-in for the ad service's InterstitialAd, which is not served here; the app only declares fields of it.
package com.google.android.gms.ads;

/**
 * Empty here; the real class loads and shows full-screen ads.
 */
public class InterstitialAd {
}
