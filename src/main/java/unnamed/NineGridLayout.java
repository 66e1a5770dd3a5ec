package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorlebex.antivirusfree.R;

/**
 * The pictures of one similar-photo group in three square columns, each with a tick box. Tapping a
 * picture ticks or unticks it, recounts SimilarState and runs onChange.
 */
public abstract class NineGridLayout extends ViewGroup {
    public static final int COLUMNS = 3;
    public GridPosition group;
    public Runnable onChange;

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGroup(GridPosition group, Runnable onChange) {
        this.group = group;
        this.onChange = onChange;
        removeAllViews();
        int inset = (int) CommonUtils.dpToPx(4f);
        int box = (int) CommonUtils.dpToPx(22f);
        for (final GridItem item : group.items) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setPadding(inset, inset, inset, inset);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cell.addView(image, imageParams);
            Glide.with(getContext()).load(item.path)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                    .into(image);
            final ImageView tick = new ImageView(getContext());
            tick.setImageResource(R.drawable.selector_cbx);
            tick.setSelected(item.selected);
            FrameLayout.LayoutParams tickParams = new FrameLayout.LayoutParams(box, box,
                    android.view.Gravity.TOP | android.view.Gravity.END);
            tickParams.setMargins(0, inset * 2, inset * 2, 0);
            cell.addView(tick, tickParams);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.selected = !item.selected;
                    tick.setSelected(item.selected);
                    SimilarState.recount();
                    if (NineGridLayout.this.onChange != null) {
                        NineGridLayout.this.onChange.run();
                    }
                }
            });
            addView(cell);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / COLUMNS;
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, rows * cell);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * cell;
            int top = (i / COLUMNS) * cell;
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
