package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlebex.antivirus.deviceinfo.ScanTask;
import com.lorlebex.antivirusfree.R;

import java.util.List;

/**
 * One titled card of the device-info screen (0 system, 1 CPU, 2 memory, 3 camera, 4 screen,
 * 5 network, 6 battery) holding a row per item. The rows are bound once, here; each item keeps a
 * listener through which later changes reach its row. The caller adds view to the parent.
 */
public class InfoSection {
    public static final int[] TITLES = {
            R.string.device_info_section_system, R.string.device_info_section_cpu,
            R.string.device_info_section_memory, R.string.device_info_section_camera,
            R.string.device_info_section_screen, R.string.device_info_section_network,
            R.string.device_info_section_battery};
    public static final int[] ICONS = {
            R.drawable.device_info_ic_system, R.drawable.device_info_ic_cpu,
            R.drawable.device_info_ic_memory, R.drawable.device_info_ic_camera,
            R.drawable.device_info_ic_screen, R.drawable.device_info_ic_network,
            R.drawable.device_info_ic_battery};

    public final View view;
    public final String title;
    public final int iconRes;

    public InfoSection(Context context, ViewGroup parent, List<ScanTask> items, int index) {
        title = context.getString(TITLES[index]);
        iconRes = ICONS[index];
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.item_device_info_section, parent, false);
        ((ImageView) view.findViewById(R.id.info_section_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.info_section_title)).setText(title);
        ViewGroup rows = (ViewGroup) view.findViewById(R.id.info_section_rows);
        for (ScanTask item : items) {
            View row = inflater.inflate(R.layout.item_device_info_row, rows, false);
            ((TextView) row.findViewById(R.id.info_row_name)).setText(item.name);
            ScanResultListener listener = new ScanResultListener(
                    (TextView) row.findViewById(R.id.info_row_value),
                    (ProgressBar) row.findViewById(R.id.info_row_progress),
                    (TextView) row.findViewById(R.id.info_row_desc));
            item.listener = listener;
            listener.onInfoChanged(item);
            rows.addView(row);
        }
    }
}
