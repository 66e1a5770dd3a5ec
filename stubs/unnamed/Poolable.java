package unnamed;

// Stand-in for Glide's bitmap_recycle Poolable (type only; the copies call no member).
public interface Poolable {
}
