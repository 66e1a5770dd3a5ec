package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlebex.antivirus.deviceinfo.ScanTask;

/**
 * Shows one device-info row: writes the row's value, usage bar and description into its views
 * whenever the row changes.
 */
public class ScanResultListener implements ScanTask.Listener {
    public final TextView valueView;
    public final ProgressBar progressBar;
    public final TextView descriptionView;

    public ScanResultListener(TextView valueView, ProgressBar progressBar, TextView descriptionView) {
        this.valueView = valueView;
        this.progressBar = progressBar;
        this.descriptionView = descriptionView;
    }

    public void onInfoChanged(ScanTask task) {
        valueView.setText(task.value);
        if (task.progress >= 0) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(task.progress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        if (task.description != null) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(task.descriptionValue == null ? task.description
                    : task.description + " " + task.descriptionValue);
        } else {
            descriptionView.setVisibility(View.GONE);
        }
    }
}
