/*
 * Callback told when an item at a position is selected or deselected.
 */
package unnamed;

public interface SelectionListener<T> {
    void onSelectionChanged(boolean selection, T value, int position);
}
