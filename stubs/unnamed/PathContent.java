package unnamed;

import android.graphics.Path;

// Stand-in for Lottie's PathContent (renamed copies' dependency): a content that yields an outline.
public interface PathContent extends Content {
    Path getPath();
}
