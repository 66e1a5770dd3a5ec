/*
 * Abstract view group that builds one square cell per item: each cell is a FrameLayout holding a
 * padded Glide-loaded image with rounded corners and a small selectable image in its top-right
 * corner. onLayout records the group width and derives the cell size as a third of it;
 * setFramlayout sizes cells from that same width, so it needs onLayout to have run first, and it
 * reads rows and columns to locate a cell.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class SelectableGridLayout extends ViewGroup {
    public int columns;
    public int rows;
    public int cellSize;
    public List<GridItem> items;
    public Context context;
    public int width;

    public SelectableGridLayout(final Context context, final AttributeSet set) {
        super(context, set);
        this.items = new ArrayList<>();
        this.context = context;
    }

    private void setFramlayout(final int n) {
        // The width is split into three equal cells regardless of columns; a 1080 px width gives
        // 360 px cells.
        int width = (int) ((this.width - 0.0f) / 3.0f);
        // row and column of the cell at index n
        int[] array = new int[2];
        // Scans every row and column for the one whose row-major index equals n; the break only
        // leaves the inner loop. With 3 columns, n = 7 gives row 2, column 1; an n beyond rows
        // times columns leaves the cell at row 0, column 0.
        int n2 = 0;
        while (n2 < this.rows) {
            for (int n3 = 0; n3 < this.columns; n3++) {
                if (this.columns * n2 + n3 == n) {
                    array[0] = n2;
                    array[1] = n3;
                    break;
                }
            }
            n2++;
        }
        // Example: 360 px cells at row 2, column 1 give left 360 and top 720.
        int left = (int) ((0.0f + width) * array[1]);
        int top = (int) ((0.0f + width) * array[0]);
        FrameLayout child = new FrameLayout(this.context);
        // Calling layout directly positions the cell without a measure pass.
        child.layout(left, top, left + width, top + width);
        final ImageView imageView = new ImageView(this.context);
        imageView.layout(0, 0, width, width);
        // 7.5 dp padding on every side insets the image within the cell.
        imageView.setPadding((int) CommonUtils.dpToPx(7.5f), (int) CommonUtils.dpToPx(7.5f), (int) CommonUtils.dpToPx(7.5f), (int) CommonUtils.dpToPx(7.5f));
        RequestManager renderer = Glide.with(MyApplication.instance);
        // Throws if the item at n is null, and IndexOutOfBoundsException if n is past the end of
        // items.
        Objects.requireNonNull(this.items.get(n));
        // RoundedCorners takes its radius in pixels, so the corner is 15 px whatever the density.
        renderer.load((String) null).apply(new RequestOptions().transform(new RoundedCorners(15))).into(imageView);
        child.addView(imageView);
        final ImageView imageView2 = new ImageView(this.context);
        // The corner image is 24 dp square, placed 7.5 dp plus 3 dp in from the cell's top and
        // right edges, inside the main image's padding.
        imageView2.layout((int) (width - CommonUtils.dpToPx(24.0f) - CommonUtils.dpToPx(7.5f) - CommonUtils.dpToPx(3.0f)), (int) (CommonUtils.dpToPx(7.5f) + CommonUtils.dpToPx(3.0f)), (int) (width - CommonUtils.dpToPx(7.5f) - CommonUtils.dpToPx(3.0f)), (int) (CommonUtils.dpToPx(24.0f) + CommonUtils.dpToPx(7.5f) + CommonUtils.dpToPx(3.0f)));
        imageView2.setImageDrawable(this.context.getResources().getDrawable(R.drawable.selector_cbx));
        child.addView(imageView2);
        Objects.requireNonNull(this.items.get(n));
        // Each cell starts unselected.
        imageView2.setSelected(false);
        Objects.requireNonNull(this.items.get(n));
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
            }
        });
        this.addView(child);
    }

    public void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
        this.width = n3 - n;
        // cellSize repeats setFramlayout's calculation; this method does not position existing
        // children.
        this.cellSize = (int) ((this.width - 0.0f) / 3.0f);
    }

    public void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
    }

    public void setPosition(final GridPosition position) {
        throw null;
    }
}
