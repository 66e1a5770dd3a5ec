/*
 * A View.OnClickListener created for a ResultView3; its onClick body is empty.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;

public class ResultViewClickListener3 implements View.OnClickListener {

    public ResultViewClickListener3(ResultView3 resultView) {

    }

    @Override public void onClick(View v) {

    }

}
