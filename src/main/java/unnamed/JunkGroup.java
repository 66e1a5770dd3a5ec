package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One junk group of the scan list (a type of JunkData). status 0 while its scan stage runs, 1 when
 * done; checkState 0 all rows selected, 1 none, 2 some. Its rows show below it when expanded.
 */
public class JunkGroup implements JunkParent, Cloneable {
    public final int type;
    public final int titleRes;
    public long size;
    public int status;
    public int checkState;
    public boolean expanded;
    public ArrayList<JunkSubItem> items = new ArrayList<>();

    public JunkGroup(int type, int titleRes) {
        this.type = type;
        this.titleRes = titleRes;
    }

    /** A copy with its own size, state and expansion that shares the rows. */
    public JunkGroup copy() throws CloneNotSupportedException {
        return (JunkGroup) clone();
    }

    @Override
    public List<JunkSubItem> getSubItems() {
        return items;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_junk_group;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, JunkController adapter) {
        return new JunkGroupHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(JunkController adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        JunkGroupHolder groupHolder = (JunkGroupHolder) holder;
        Context context = holder.itemView.getContext();
        groupHolder.group = this;
        groupHolder.order = position;
        groupHolder.nameText.setText(context.getString(titleRes));
        groupHolder.sizeText.setText(Formatter.formatShortFileSize(context, size));
        boolean done = status != 0;
        groupHolder.progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
        groupHolder.checkImage.setVisibility(done ? View.VISIBLE : View.GONE);
        groupHolder.checkImage.setImageResource(checkState == 0 ? R.drawable.ic_checked_all
                : checkState == 1 ? R.drawable.ic_unchecked_all : R.drawable.ic_checked_part);
        groupHolder.arrowImage.setRotation(expanded ? 180f : 0f);
        groupHolder.checkImage.setOnClickListener(new ButtonClickListener(this, groupHolder));
    }

    /** Holder of a group row (layout item_junk_group): a tap expands it, its check button selects it. */
    public static class JunkGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final JunkController adapter;
        public final TextView nameText;
        public final TextView sizeText;
        public final ProgressBar progressBar;
        public final ImageView checkImage;
        public final ImageView arrowImage;
        public JunkGroup group;
        /** Order of the row in a removal animation (see HolderOrderComparator). */
        public int order;

        public JunkGroupHolder(View view, JunkController adapter) {
            super(view);
            this.adapter = adapter;
            nameText = view.findViewById(R.id.tv_group_name);
            sizeText = view.findViewById(R.id.tv_group_size);
            progressBar = view.findViewById(R.id.pb_group);
            checkImage = view.findViewById(R.id.iv_group_check);
            arrowImage = view.findViewById(R.id.iv_group_arrow);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (group == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            if (group.expanded) {
                adapter.collapse(position);
            } else {
                adapter.expand(position, false);
            }
        }

        /** The check button: a fully selected group is cleared, any other becomes fully selected. */
        public void onButtonClick() {
            if (group == null) {
                return;
            }
            group.checkState = group.checkState == 0 ? 1 : 0;
            if (adapter instanceof JunkAdapter && ((JunkAdapter) adapter).listener != null) {
                JunkAdapter.Listener listener = ((JunkAdapter) adapter).listener;
                listener.applySelection(group);
                listener.recalculateTotals();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
