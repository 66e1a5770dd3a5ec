/*
 * Immutable pairing of an IgnoreAppClickListener with an index, offered as a RemoveListener; it
 * declares no methods of its own.
 */
package unnamed;

public class IndexedTarget implements VirusDetailDialogFragment.RemoveListener {
    public final IgnoreAppClickListener target;
    public final int index;


    public IndexedTarget(IgnoreAppClickListener target, int index) {
        this.target = target;
        this.index = index;
    }
}
