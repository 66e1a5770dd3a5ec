package unnamed;

// Stand-in for Glide's Lifecycle (renamed LayerParams; type only; the copies call no member).
public interface LayerParams {
}
