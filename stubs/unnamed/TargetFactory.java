package unnamed;

// Stand-in for Glide's ImageViewTargetFactory (type only; the copies call no member).
public class TargetFactory {
}
