package unnamed;

import android.os.Bundle;

/**
 * Base of the storage, similar-photo and big-file screens: onCreate hands over to initViews, where
 * each screen sets its layout and wires its views. Animators added to {@link #animators} are
 * cancelled when the screen is destroyed (see BaseActivity).
 */
public abstract class BaseActivity2 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public abstract void initViews();
}
