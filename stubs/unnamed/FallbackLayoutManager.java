// Stand-in for FlexibleAdapter's FlexibleLayoutManager (renamed copies' dependency): wraps the RecyclerView's own layout manager.
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FallbackLayoutManager implements LayoutManagerAdapter {
    public final RecyclerView recyclerView;

    public FallbackLayoutManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : RecyclerView.NO_POSITION;
    }

    @Override
    public int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findLastVisibleItemPosition() : RecyclerView.NO_POSITION;
    }
}
