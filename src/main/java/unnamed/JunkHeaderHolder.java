package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirusfree.R;

/** Holder of one junk row (layout item_junk_scan_child_revolution). */
public class JunkHeaderHolder extends RecyclerView.ViewHolder {
    public final JunkController adapter;
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView detailText;
    public final ImageView checkImage;
    public final ImageView iconImage;
    public final View detailLayout;
    public final View clickLayout;
    public final View expandButton;
    public final LinearLayout childContainer;
    public int position;
    /** Order of the row in a removal animation (see HolderOrderComparator). */
    public int order;

    public JunkHeaderHolder(View view, JunkController adapter) {
        super(view);
        this.adapter = adapter;
        nameText = view.findViewById(R.id.tv_junk_name);
        sizeText = view.findViewById(R.id.tv_junk_size);
        detailText = view.findViewById(R.id.tv_junk_detail);
        checkImage = view.findViewById(R.id.iv_junk_check);
        iconImage = view.findViewById(R.id.iv_junk_icon);
        detailLayout = view.findViewById(R.id.ll_junk_detail);
        clickLayout = view.findViewById(R.id.ll_junk_click);
        expandButton = view.findViewById(R.id.iv_junk_expand);
        childContainer = view.findViewById(R.id.ll_junk_children);
    }
}
