// Stand-in for Lottie's CompoundTrimPathContent (renamed copies' dependency): cuts a path down to the part each
// collected trim path keeps.
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

public class TrimPathGroup {
    public final List<TrimPathContent> contents = new ArrayList<>();

    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            trim(path, contents.get(i));
        }
    }

    private static void trim(Path path, TrimPathContent trim) {
        if (trim.hidden) {
            return;
        }
        float start = trim.start.getValue() / 100f;
        float end = trim.end.getValue() / 100f;
        float offset = trim.offset.getValue() / 360f;
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (length < 1f || Math.abs(Math.abs(end - start) - 1f) < .01f) {
            return;
        }
        float from = length * (Math.min(start, end) + offset);
        float to = length * (Math.max(start, end) + offset);
        if (to - from <= 0f) {
            path.reset();
            return;
        }
        float shift = (float) Math.floor(from / length) * length;
        from -= shift;
        to -= shift;
        Path kept = new Path();
        measure.getSegment(from, Math.min(to, length), kept, true);
        if (to > length) {
            Path wrapped = new Path();
            measure.getSegment(0f, to - length, wrapped, true);
            kept.addPath(wrapped);
        }
        path.set(kept);
    }
}
