// Stand-in for Shimmer's ShimmerViewBase (renamed copies' dependency).
package unnamed;

public interface Shimmerable {
    void setShimmering(boolean shimmering);
}
