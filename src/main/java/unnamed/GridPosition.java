package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A group of pictures that look alike (SimilarState groups them). */
public class GridPosition {
    public final List<GridItem> items = new ArrayList<>();
}
