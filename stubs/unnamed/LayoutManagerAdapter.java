// Stand-in for FlexibleAdapter's IFlexibleLayoutManager (renamed copies' dependency).
package unnamed;

public interface LayoutManagerAdapter {
    int findFirstVisibleItemPosition();

    int findLastVisibleItemPosition();
}
