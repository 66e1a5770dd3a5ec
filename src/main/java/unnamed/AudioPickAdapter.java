/*
 * Shows audio files as RecyclerView rows, each with a title, a formatted duration and a check
 * mark. onCreateViewHolder inflates a row and AudioViewHolder keeps its three views.
 * onBindViewHolder fills those views from the item at that position in the list held by
 * BaseFileAdapter. It also attaches click listeners for the check mark and for the whole row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.storage.filter.entity.AudioFile;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

public class AudioPickAdapter extends BaseFileAdapter {



  public AudioPickAdapter(Context context) {
    super(context, new ArrayList<AudioFile>());
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because onCreateViewHolder only ever returns an AudioViewHolder.
    AudioViewHolder holder = (AudioViewHolder) viewHolder;
    AudioFile item = items.get(position);
    holder.titleView.setText(item.name);
    // measure(0,0) uses unspecified specs, so the width it gives is what the title needs on one
    // line. The title gets two lines if that width exceeds the screen width less 120dp, rounded to
    // the nearest pixel. For example, at density 2.0 on a 1080px screen the limit is 1080 - 240 =
    // 840px.
    holder.titleView.measure(0,0);
    if (holder.titleView.getMeasuredWidth() > CommonUtils.getScreenWidth(context) - (int) (context.getResources().getDisplayMetrics().density * 120.0F + 0.5F))
      holder.titleView.setLines(2);
    else
      holder.titleView.setLines(1);
    holder.durationView.setText(CommonUtils.formatDuration(item.duration));

    if (item.checked)
      holder.checkBox.setSelected(true);
    else
      holder.checkBox.setSelected(false);
    // Holders are recycled, so both listeners are replaced on every bind to point at the current
    // holder and item.
    holder.checkBox.setOnClickListener(new SelectClickListener(this, holder));

    holder.itemView.setOnClickListener(new AudioFileClickListener(this, item));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_item_audio_pick, viewGroup, false);
    return new AudioViewHolder(view);
  }


  public class AudioViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView durationView;
    public ImageView checkBox;

    public AudioViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_audio_title);
      durationView = itemView.findViewById(R.id.tv_duration);
      checkBox = itemView.findViewById(R.id.cbx);
    }
  }
}
