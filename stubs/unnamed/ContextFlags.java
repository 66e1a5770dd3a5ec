package unnamed;

// Stand-in for Glide's GlideExperiments (type only; the copies call no member).
public class ContextFlags {
}
