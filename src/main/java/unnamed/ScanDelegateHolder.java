/*
 * Pairs a ScanController with a base delegate built from the given context.
 */
package unnamed;

public final class ScanDelegateHolder extends BaseDelegate {
    public final ScanController delegate;

    public ScanDelegateHolder(ScanController controller, DelegateContext context) {
        super(context);
        this.delegate = controller;
    }
}
