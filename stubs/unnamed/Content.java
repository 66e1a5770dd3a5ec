// Stand-in for Lottie's Content (renamed copies' dependency): one piece of a shape group.
package unnamed;

import java.util.List;

public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);

    /** Named contents override this; a content that keeps no name (ShapeFillContent) answers null. */
    default String getName() {
        return null;
    }
}
