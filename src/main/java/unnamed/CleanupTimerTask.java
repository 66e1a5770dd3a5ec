/*
 * Each time the timer fires, passes the layout given at construction to ImageGridLayout.relayout.
 */
package unnamed;

import java.util.TimerTask;

public class CleanupTimerTask extends TimerTask {
	public CleanupTimerTask(ImageGridLayout imageGridLayout) {
		this.imageGridLayout = imageGridLayout;
	}

	@Override
	public void run() {
		ImageGridLayout.relayout(imageGridLayout);
	}

	public final ImageGridLayout imageGridLayout;
}
