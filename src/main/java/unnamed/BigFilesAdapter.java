package unnamed;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;
import com.lorlebex.antivirusfree.R;

/**
 * The big files found by the SDK scan (BigFilesSDKActivity.scannedItems), each with a tick box
 * handled by BigFileSelectClickListener.
 */
public class BigFilesAdapter extends RecyclerView.Adapter<BigFilesAdapter.BigFileViewHolder> {
    public final BigFilesSDKActivity activity;
    public CompletionCallback selectionListener;

    public BigFilesAdapter(BigFilesSDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return BigFilesSDKActivity.scannedItems.size();
    }

    @Override
    public BigFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BigFileViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_bigfile, parent, false));
    }

    @Override
    public void onBindViewHolder(BigFileViewHolder holder, int position) {
        BigFileItem item = BigFilesSDKActivity.scannedItems.get(position);
        holder.nameView.setText(item.name);
        String parent = new java.io.File(item.path).getParent();
        holder.pathView.setText(parent != null ? parent : item.path);
        holder.sizeView.setText(Formatter.formatShortFileSize(activity, item.size));
        holder.selectView.setSelected(item.selected);
        BigFileSelectClickListener listener = new BigFileSelectClickListener(this, item, holder);
        holder.selectView.setOnClickListener(listener);
        holder.itemView.setOnClickListener(listener);
    }

    public static class BigFileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView pathView;
        public final TextView sizeView;
        public final ImageView selectView;

        public BigFileViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            pathView = itemView.findViewById(R.id.tv_path);
            sizeView = itemView.findViewById(R.id.tv_size);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }
}
