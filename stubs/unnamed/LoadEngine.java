package unnamed;

// Stand-in for Glide's Engine (type only; the copies call no member).
public class LoadEngine {
}
