// Stand-in for Lottie's LPaint (renamed copies' dependency): the real paint under the copies' name.
package unnamed;

import com.airbnb.lottie.animation.LPaint;

public class LottiePaint extends LPaint {
    public LottiePaint() {
    }

    public LottiePaint(int flags) {
        super(flags);
    }
}
