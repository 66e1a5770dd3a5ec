// Stand-in for the ads SDK's scale-type hook of a media view (renamed copy's dependency).
package unnamed;

import android.widget.ImageView;

public class ScaleTypeHolder {
    public interface Target {
        void applyScaleType(ImageView.ScaleType scaleType);
    }

    public final Target target;

    public ScaleTypeHolder(Target target) {
        this.target = target;
    }
}
