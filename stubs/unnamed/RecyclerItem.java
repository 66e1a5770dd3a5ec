// Stand-in for FlexibleAdapter's IFlexible: one row of a JunkController, making and binding its own holder.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface RecyclerItem {
    int getLayoutId();

    RecyclerView.ViewHolder createViewHolder(View view, JunkController adapter);

    void bindViewHolder(JunkController adapter, RecyclerView.ViewHolder holder, int position, List payloads);

    boolean isHidden();
}
