// Stand-in for RxJavaPlugins.onError under a renamed name (renamed copies' dependency): hands the error to RxJava's global handler.
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
