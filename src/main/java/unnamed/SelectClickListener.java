package unnamed;

import android.view.View;

import com.lorlebex.antivirus.storage.filter.entity.AudioFile;

/** Ticks or unticks the audio file of a row and tells the adapter's listener. */
public class SelectClickListener implements View.OnClickListener {
    public final BaseFileAdapter adapter;
    public final AudioPickAdapter.AudioViewHolder holder;

    public SelectClickListener(BaseFileAdapter adapter, AudioPickAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position == -1 || position >= adapter.items.size()) {
            return;
        }
        AudioFile item = adapter.items.get(position);
        item.checked = !item.checked;
        holder.checkBox.setSelected(item.checked);
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged(item.checked, item, position);
        }
    }
}
