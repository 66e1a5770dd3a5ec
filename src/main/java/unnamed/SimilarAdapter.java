package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.similar.activity.Similar4Activity;
import com.lorlebex.antivirus.similar.grid.NineGridTestLayout;
import com.lorlebex.antivirusfree.R;

/** One row per similar-photo group of SimilarState: the number of pictures and their grid. */
public class SimilarAdapter extends RecyclerView.Adapter<SimilarAdapter.GroupHolder> {
    public final Similar4Activity activity;

    public SimilarAdapter(Similar4Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return SimilarState.groups.size();
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(activity).inflate(R.layout.item_similar, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        GridPosition group = SimilarState.groups.get(position);
        holder.titleView.setText(group.items.size() + " " + activity.getString(R.string.space_similar_photos));
        holder.gridView.setGroup(group, new Runnable() {
            @Override
            public void run() {
                activity.updateSummary();
            }
        });
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final NineGridTestLayout gridView;

        public GroupHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            gridView = itemView.findViewById(R.id.ngl_images);
        }
    }
}
