// Stand-in for FlexibleAdapter's ISectionable: a row that belongs to a parent (header) row.
package unnamed;

public interface BindableItem extends RecyclerItem {
    JunkParent getParent();
}
