/*
 * Click listener for a result view that ignores both its constructor argument and its clicks.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.base.view.ResultView3;

public class ResultViewClickListener
  implements View.OnClickListener
{
  public ResultViewClickListener(ResultView3 resultView) {}
  
  @Override
  public void onClick(View view) {}
}
