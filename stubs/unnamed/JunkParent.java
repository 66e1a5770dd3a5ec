// Stand-in for FlexibleAdapter's IExpandable: a row whose sub rows JunkController shows below it when expanded.
package unnamed;

import java.util.List;

public interface JunkParent extends RecyclerItem {
    List<? extends RecyclerItem> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
