package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.storage.filter.entity.AudioFile;

import java.util.ArrayList;

/** Base of the audio list: its files, and the listener told when one is ticked or unticked. */
public abstract class BaseFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<AudioFile> items;
    public SelectionListener listener;

    public BaseFileAdapter(Context context, ArrayList<AudioFile> items) {
        this.context = context;
        this.items = items;
    }

    /** Replaces the list and redraws it. */
    public void refresh(ArrayList<AudioFile> files) {
        items = files;
        notifyDataSetChanged();
    }

    /** Drops the row at position (a deleted file) with the remove animation. */
    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
