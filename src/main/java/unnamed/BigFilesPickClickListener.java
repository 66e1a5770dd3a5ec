/*
 * Click handler that closes the big-files picking activity it was built with, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.bigfile.activity.BigFilesPickActivity;

public class BigFilesPickClickListener implements View.OnClickListener {

    public final BigFilesPickActivity activity;

    public BigFilesPickClickListener(BigFilesPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        activity.finish();
    }
}
