/*
 * Callable that runs ResponseParser.parse on the parser's source and the zza, zzb, zzc and zzd
 * fields of a zzbym request and returns the result, so parsing can be submitted to an executor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbym;

import java.util.concurrent.Callable;

public final class ParseCallable implements Callable {
    public final ResponseParser parser;
    public final zzbym request;

    public ParseCallable(ResponseParser parser, zzbym request) {
        this.parser = parser;
        this.request = request;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ResponseParser parser = this.parser;
        zzbym request = this.request;
        return parser.parse(parser.source, request.zza, request.zzb, request.zzc, request.zzd);
    }
}
