// Stand-in for Play services' BasePendingResult (holds the result of a pending API call); only the
// members the copies call: zaj reads the held result, zal releases a result.
package com.google.android.gms.common.api.internal;

import android.util.Log;

import com.google.android.gms.common.api.Releasable;

import unnamed.Result;
import unnamed.ts0;

public abstract class BasePendingResult<R extends Result> extends ts0<R> {
    private R result;

    public void setResult(R result) {
        this.result = result;
    }

    public static Result zaj(BasePendingResult<?> pendingResult) {
        return pendingResult.result;
    }

    public static void zal(Result result) {
        if (result instanceof Releasable) {
            try {
                ((Releasable) result).release();
            } catch (RuntimeException e) {
                Log.w("BasePendingResult", "Unable to release " + result, e);
            }
        }
    }
}
