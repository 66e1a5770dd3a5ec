package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirusfree.R;

/**
 * One row of the app manager list: icon, name, subtitle, APK size and the select mark.
 */
public class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView sizeText;
    public final ImageView checkView;
    public final View clickArea;

    public AppViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_uninstall, parent, false));
        icon = itemView.findViewById(R.id.iv_app_icon);
        nameText = itemView.findViewById(R.id.tv_app_name);
        subtitleText = itemView.findViewById(R.id.tv_app_subtitle);
        sizeText = itemView.findViewById(R.id.tv_app_size);
        checkView = itemView.findViewById(R.id.iv_app_check);
        clickArea = itemView.findViewById(R.id.ll_app_item);
    }
}
