/*
 * Click listener whose constructor ignores its ResultView3 argument and whose onClick does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;

public class ResultViewClickListener2 implements View.OnClickListener
{
    public ResultViewClickListener2(ResultView3 resultview)
    {
    }

    @Override
    public void onClick(View view)
    {
    }
}
