// Stand-in for FlexibleAdapter's FlexibleLayoutManager (renamed copies' dependency): wraps the RecyclerView's own layout manager.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class FallbackLayoutManager implements LayoutManagerAdapter {
    public final RecyclerView recyclerView;

    public FallbackLayoutManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
