/*
 * Wraps activity launch options so callers always ask for a Bundle: the base class gives null,
 * while ActivityOptionsWrapper returns its options' bundle.
 */
package unnamed;

import android.app.ActivityOptions;
import android.os.Bundle;

public class OptionsWrapper {

	public static class ActivityOptionsWrapper extends OptionsWrapper {
		public final ActivityOptions options;

		public ActivityOptionsWrapper(ActivityOptions activityopt) {
			options = activityopt;
		}

		@Override
		public Bundle getBundle() {
			return options.toBundle();
		}

	}

	public Bundle getBundle() {
		return null;
	}
}
