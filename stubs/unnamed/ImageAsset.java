// Stand-in for Lottie's LottieImageAsset (renamed copies' dependency): the real asset under the copies' name.
package unnamed;

import com.airbnb.lottie.LottieImageAsset;

public class ImageAsset extends LottieImageAsset {
    public ImageAsset(int width, int height, String id, String fileName, String dirName) {
        super(width, height, id, fileName, dirName);
    }
}
