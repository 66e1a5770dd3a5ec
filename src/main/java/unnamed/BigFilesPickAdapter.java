package unnamed;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.bigfile.activity.BigFilesPickActivity;
import com.lorlebex.antivirusfree.R;

/**
 * The big files found by BigFileScanner: name, folder and size of each, with a tick box; ticking
 * reports (ticked, item, position) to the selection listener.
 */
public class BigFilesPickAdapter extends RecyclerView.Adapter<BigFilesPickAdapter.FileHolder> {
    public final BigFilesPickActivity activity;
    public CompletionCallback selectionListener;

    public BigFilesPickAdapter(BigFilesPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return BigFileScanner.bigFiles.size();
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(activity).inflate(R.layout.item_bigfile, parent, false));
    }

    @Override
    public void onBindViewHolder(final FileHolder holder, int position) {
        final StorageFileItem item = BigFileScanner.bigFiles.get(position);
        holder.nameView.setText(item.name);
        holder.pathView.setText(item.file.getParent());
        holder.sizeView.setText(Formatter.formatShortFileSize(activity, item.size));
        holder.selectView.setSelected(item.selected);
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == -1) {
                    return;
                }
                item.selected = !item.selected;
                holder.selectView.setSelected(item.selected);
                if (selectionListener != null) {
                    selectionListener.onComplete(item.selected, item, pos);
                }
            }
        };
        holder.selectView.setOnClickListener(toggle);
        holder.itemView.setOnClickListener(toggle);
    }

    public static class FileHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView pathView;
        public final TextView sizeView;
        public final ImageView selectView;

        public FileHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            pathView = itemView.findViewById(R.id.tv_path);
            sizeView = itemView.findViewById(R.id.tv_size);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }
}
