package unnamed;

// Stand-in for Glide's RequestListener (type only; the copies call no member).
public interface LoadListener<R> {
}
