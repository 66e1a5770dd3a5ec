package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves an empty gap (in pixels) below every item of a list but the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int DEFAULT_SPACE = 20;

    public final int space;

    public SpaceItemDecoration() {
        this(DEFAULT_SPACE);
    }

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
