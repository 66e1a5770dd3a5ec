package unnamed;

// Stand-in for Glide's Resource (copies use the minified member names:
// c = getResourceClass, b = getSize, e = recycle); only the members the copies call.
public interface Resource<Z> {
    Z get();

    Class<Z> c();

    int b();

    void e();
}
