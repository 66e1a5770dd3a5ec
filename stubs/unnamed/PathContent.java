// Stand-in for Lottie's PathContent (renamed copies' dependency): a content that yields an outline.
package unnamed;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
