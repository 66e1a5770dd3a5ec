// Stand-in for the ads SDK's CustomEventAdapter; the copies only pass it on.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
