package unnamed;

// Stand-in for Glide's ThumbnailQuery (renamed BufferPool; type only; the copies call no member).
public interface BufferPool {
}
