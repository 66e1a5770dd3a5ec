package unnamed;

// Stand-in for Glide's RequestOptions (type only for the ImageLoaderContext copy).
public class ImageSettings {
}
