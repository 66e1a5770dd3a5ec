/*
 * Shows image thumbnails in a three-column grid of square cells, each a frame laid out by hand.
 * Each frame holds a background tile, a rounded picture loaded by Glide and a check mark in the
 * top-right corner. onLayout records the container width and cell size. relayout clears the
 * children, sets the height to rows times cell size and builds one frame per image. Tapping a
 * picture toggles its checked flag and updates GalleryActivity's selected count, and a long press
 * opens the picture; both need the context to be a GalleryActivity.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.storage.activity.GalleryActivity;
import com.lorlebex.antivirus.storage.filter.entity.ImageFile;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

public abstract class ImageGridLayout extends ViewGroup {
    public Context context;
    public int containerWidth;
    public int columnCount;
    public int rowCount;
    /**
     * Side of one square cell in pixels, set in onLayout. It is 0 before the first layout pass, so
     * relayout before then sets height 0.
     */
    public int cellSize;

    public ArrayList<ImageFile> images = new ArrayList<>();

    public ImageGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }


    // Rebuilds the grid with three columns and sizes the height to the number of rows
    public static void relayout(ImageGridLayout layout) {
        layout.removeAllViews();
        int count = layout.images.size();
        layout.columnCount = 3;
        // Rows round up: 7 images give 7 / 3 = 2 with remainder 1, so 3 rows.
        layout.rowCount = count / layout.columnCount;
        if (count % layout.columnCount > 0) {
            layout.rowCount += 1;
        }
        // The zero term adds no spacing, so size equals cellSize.
        int size = (int) (layout.cellSize + 0 * (layout.rowCount - 1));
        // relayout needs layout params already set, which is only the case once the view is in a
        // parent.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = size * layout.rowCount;
        layout.setLayoutParams(params);
        for (int i = 0; i < count; i++) {
            layout.setFramlayout(i);
        }
    }


    /**
     * Children are not positioned here; each frame gets its place from a direct layout() call when
     * built. A width change therefore only takes effect in existing cells after relayout.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        containerWidth = r - l;
        // Integer division: a 1080px container gives 360px cells, and a width of 1081 leaves 1px
        // unused.
        cellSize = (int) ((containerWidth - 0 * 2) / 3);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setFramlayout(int position) {
        int cellH = (int) ((containerWidth - 0 * 2) / 3);
        int cellW = cellH;
        int[] positions = new int[2];
        int k = 0;

        // Finds the row and column of position, the same as position / columnCount and position %
        // columnCount. Position 4 gives row 1, column 1, so its cell starts at (cellW, cellH).
        for (int i = 0; i < rowCount; i++) {

            for (int j = 0; j < columnCount; j++) {
                if ((i * columnCount + j) == position) {
                    k++;
                    positions[0] = i;
                    positions[1] = j;
                }
            }
            if (k == 1) {
                break;
            }
        }
        int x1 = (int) ((0 + cellW) * positions[1]);
        int y1 = (int) ((0 + cellH) * positions[0]);
        FrameLayout frameLayout = new FrameLayout(this.context);
        frameLayout.layout(x1, y1, x1 + cellW, y1 + cellH);

        View view = new View(this.context);
        view.setBackgroundColor(getResources().getColor(R.color.storage_background));
        // The background tile is inset 7.5dp from each edge of the cell.
        view.layout((int) CommonUtils.dpToPx(7.5f), (int) CommonUtils.dpToPx(7.5f), cellW - (int) CommonUtils.dpToPx(7.5f), cellH - (int) CommonUtils.dpToPx(7.5f));
        frameLayout.addView(view);

        ImageView image = new ImageView(this.context);
        image.layout(0, 0, cellW, cellH);
        // The 9dp padding puts the picture 1.5dp inside the background tile.
        image.setPadding((int) CommonUtils.dpToPx(9f), (int) CommonUtils.dpToPx(9f), (int) CommonUtils.dpToPx(9f), (int) CommonUtils.dpToPx(9f));


        // Loading through the application context ties the request to the application's lifecycle
        // rather than an activity's. RoundedCorners takes its radius in pixels.
        RequestBuilder<Drawable> drawableGlideRequest = Glide.with(MyApplication.instance).load(images.get(position).path)
                .apply(new RequestOptions().transform(new RoundedCorners(15)));
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        transition.crossFade();
        drawableGlideRequest.transition(transition).into(image);





        frameLayout.addView(image);

        ImageView imageView = new ImageView(this.context);
        // The check mark is a 24dp square sitting 3dp inside the top-right corner of the tile
        // (7.5dp plus 3dp from the top and right).
        imageView.layout((int) (cellW - CommonUtils.dpToPx(24) - CommonUtils.dpToPx(7.5f) - CommonUtils.dpToPx(3)),
                (int) (CommonUtils.dpToPx((float)7.5) + CommonUtils.dpToPx((float)3)),
                (int) (cellW - CommonUtils.dpToPx((float)7.5) - CommonUtils.dpToPx((float)3)),
                (int) (CommonUtils.dpToPx((float)24) + CommonUtils.dpToPx((float)7.5) + CommonUtils.dpToPx((float)3)));

        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_cbx));
        frameLayout.addView(imageView);

        if (images.get(position).checked)
            imageView.setSelected(true);
        else
            imageView.setSelected(false);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // images is read when the tap happens, so after setPosition swaps the list,
                    // position indexes the new list.
                    if (position != images.size()) {
                        if (images.get(position).checked) {
                            imageView.setSelected(false);
                            images.get(position).checked = false;
                            imageView.setSelected(false);
                            ((GalleryActivity) context).updateSelectedCount(-1);
                        } else {
                            imageView.setSelected(true);
                            images.get(position).checked = true;
                            imageView.setSelected(true);
                            ((GalleryActivity) context).updateSelectedCount(1);
                        }
                    }
                } catch (Exception ex) {
                    // Errors such as an index out of range or a non-GalleryActivity context are
                    // logged here. The long-press listener has no such catch.
                    ErrorLogger.logError(ex);
                }
            }
        });
        // A long press shows the picture full screen.
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((GalleryActivity) context).openImage(images.get(position));
                return true;
            }
        });
        // Frames are added in list order, so a child's index equals its image's position.
        addView(frameLayout);

    }


    /**
     * The unchecked cast needs items to be an ArrayList. The posted task runs later from the
     * view's message queue, not during this call.
     */
    public void setPosition(TimestampedKey2<ImageFile> tMediaList) {
        this.images = (ArrayList) tMediaList.items;
        post(new CleanupTimerTask(this));
    }
}
