// Stand-in for the ads SDK's AdMobAdapter; the copies only use its class as a key for network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
