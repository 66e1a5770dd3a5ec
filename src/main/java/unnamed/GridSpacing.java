package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A small even gap around each cell of the gallery grid. */
public class GridSpacing extends RecyclerView.ItemDecoration {
    public final int space;

    public GridSpacing() {
        this.space = (int) CommonUtils.dpToPx(2f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
