package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

/**
 * The rows of AntiVirusIgnoreListActivity, one per ignored app: tapping the row opens its details
 * (clickListener), the remove button takes it off the ignore list (RemoveAppClickListener, which
 * reaches the screen through removalCallback).
 */
public class BoostListAdapter extends RecyclerView.Adapter<BoostListAdapter.ViewHolder> {

    public interface ItemRemovalCallback {
    }

    public final Context context;
    public ArrayList<AntivirusBean> beans;
    public ItemRemovalCallback removalCallback;
    public IgnoreAppClickListener clickListener;

    public BoostListAdapter(Context context, ArrayList<AntivirusBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_antivirus_ignore, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AntivirusBean bean = beans.get(position);
        holder.icon.setImageDrawable(CommonUtils.getAppIcon(bean.getPackageName()));
        holder.name.setText(bean.getAppName() != null ? bean.getAppName() : NetworkUtils.getAppName(bean.getPackageName()));
        holder.virusName.setText(bean.getVirusName());
        holder.itemView.setOnClickListener(clickListener);
        holder.remove.setOnClickListener(new RemoveAppClickListener(this, holder));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView virusName;
        public final View remove;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app);
            name = itemView.findViewById(R.id.app_name);
            virusName = itemView.findViewById(R.id.tv_virus_name);
            remove = itemView.findViewById(R.id.fl_remove);
        }
    }
}
