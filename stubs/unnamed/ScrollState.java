// Stand-in for SwipeRecyclerView's Horizontal.Checker (renamed copies' dependency): the clamped offset of a swipe menu.
package unnamed;

public class ScrollState {
    public int offset;
    public int extent;
    public boolean atEdge;
}
