package unnamed;

// Stand-in for Glide's Registry as held by the ImageLoaderContext copy (type only; the copies call no member).
public class ComponentRegistry {
}
