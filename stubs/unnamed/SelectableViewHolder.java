// Stand-in for FlexibleAdapter's FlexibleViewHolder (renamed copies' dependency): the view that shows activation and its elevation.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {
    public float activationElevation;

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }

    public View getActivationView() {
        return itemView;
    }

    public float getActivationElevation() {
        return activationElevation;
    }
}
