// Stand-in for Lottie's L trace sections (renamed copies' dependency).
package unnamed;

import com.airbnb.lottie.L;

public final class Trace {
    private Trace() {
    }

    public static float endSection(String section) {
        return L.endSection(section);
    }
}
