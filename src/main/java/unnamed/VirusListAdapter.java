package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity;
import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity$ItemListener;
import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

/**
 * The rows of AntiVirusListActivity: type 1 is a flagged app (tap: the ignore/uninstall dialog),
 * type 2 a summary card (network, clipboard, browser history). Each row's view carries its
 * position as tag for RecyclerItemAnimator.
 */
public class VirusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface VirusItemListener {
    }

    public interface VirusItemCallback {
    }

    public final AntiVirusListActivity activity;
    public ArrayList<AntivirusBean> beans;
    public VirusItemListener itemListener;
    public VirusItemCallback itemCallback;

    public VirusListAdapter(AntiVirusListActivity activity, ArrayList<AntivirusBean> beans) {
        this.activity = activity;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return beans.get(position).getType() == AntivirusBean.VIRUS ? AntivirusBean.VIRUS : AntivirusBean.OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == AntivirusBean.VIRUS) {
            return new VirusHolder(inflater.inflate(R.layout.item_antivirus_virus, parent, false));
        }
        return new CardHolder(inflater.inflate(R.layout.item_antivirus_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AntivirusBean bean = beans.get(position);
        holder.itemView.setTag(position);
        holder.itemView.setAlpha(1f);
        holder.itemView.setTranslationX(0f);
        holder.itemView.setVisibility(View.VISIBLE);
        if (holder instanceof VirusHolder) {
            VirusHolder row = (VirusHolder) holder;
            row.icon.setImageDrawable(CommonUtils.getAppIcon(bean.getPackageName()));
            row.name.setText(bean.getAppName());
            row.status.setText(bean.getStatusShort());
            row.virusName.setText(bean.getVirusName());
            row.divider.setVisibility(bean.isVirusLast() ? View.GONE : View.VISIBLE);
            row.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isRepeatedClick(v.getId())) {
                        showVirusDialog(bean);
                    }
                }
            });
        } else {
            CardHolder card = (CardHolder) holder;
            card.card.setBackgroundResource(bean.getBackgroudn());
            if (bean.getImage() != 0) {
                card.icon.setImageResource(bean.getImage());
            }
            card.up.setText(bean.getUp());
            card.down.setText(bean.getDown());
            card.flag.setVisibility(bean.isHasVirus() ? View.VISIBLE : View.GONE);
            card.topSpace.setVisibility(bean.isHasTop() ? View.VISIBLE : View.GONE);
        }
    }

    /** Opens the dialog of a flagged app: ignore it (DeleteItem) or uninstall it (UninstallItem). */
    public void showVirusDialog(AntivirusBean bean) {
        if (!(itemListener instanceof AntiVirusListActivity$ItemListener) || activity.isFinishing()) {
            return;
        }
        AntiVirusListActivity$ItemListener host = (AntiVirusListActivity$ItemListener) itemListener;
        VirusDialogFragment dialog = new VirusDialogFragment();
        dialog.setArguments(virusArguments(activity, bean));
        dialog.cancelListener = new DeleteItem(host, bean);
        dialog.uninstallListener = new UninstallItem(host, bean);
        dialog.show(activity.getSupportFragmentManager(), "virus");
    }

    /** The arguments the virus dialogs read: names, verdict texts, installed version and APK size. */
    public static Bundle virusArguments(Context context, AntivirusBean bean) {
        Bundle args = new Bundle();
        String packageName = bean.getPackageName() == null ? "" : bean.getPackageName();
        args.putString("packageName", packageName);
        args.putString("appName", bean.getAppName() != null ? bean.getAppName() : NetworkUtils.getAppName(packageName));
        args.putString("statusDetail", bean.getStatusDetail() != null ? bean.getStatusDetail() : NetworkUtils.getStatusDetail(bean.getScore()));
        args.putString("virusName", bean.getVirusName());
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            version = context.getString(R.string.versions) + (info.versionName != null ? info.versionName : String.valueOf(info.versionCode));
        } catch (Exception ignored) {
        }
        args.putString("version", version);
        String size = bean.getSize() > 0
                ? context.getString(R.string.app_manager_size) + ":" + Formatter.formatFileSize(context, bean.getSize()) : "";
        args.putString("size", size);
        return args;
    }

    public static class VirusHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView status;
        public final TextView virusName;
        public final View divider;

        public VirusHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app);
            name = itemView.findViewById(R.id.app_name);
            status = itemView.findViewById(R.id.tv_status_short);
            virusName = itemView.findViewById(R.id.tv_virus_name);
            divider = itemView.findViewById(R.id.v_divider);
        }
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final View card;
        public final View topSpace;
        public final ImageView icon;
        public final ImageView flag;
        public final TextView up;
        public final TextView down;

        public CardHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.fl_card);
            topSpace = itemView.findViewById(R.id.v_top_space);
            icon = itemView.findViewById(R.id.iv_card);
            flag = itemView.findViewById(R.id.iv_card_flag);
            up = itemView.findViewById(R.id.tv_card_up);
            down = itemView.findViewById(R.id.tv_card_down);
        }
    }
}
