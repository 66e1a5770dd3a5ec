// Stand-in for Play services' Releasable (a result that holds resources until released).
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
