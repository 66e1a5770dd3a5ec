package unnamed;

// Stand-in for Glide's RequestManagerTreeNode (renamed ViewParams; type only; the copies call no member).
public interface ViewParams {
}
