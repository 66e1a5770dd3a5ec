package unnamed;

// Stand-in for Glide's FileService used by ThumbnailStreamOpener (type only; the copies call no member).
public class DefaultOrientationQuery {
}
