// Stand-in for the measurement delayed-task base (renamed copies' dependency); holds the component context.
package unnamed;

public abstract class BaseDelegate {
    public final DelegateContext context;

    public BaseDelegate(DelegateContext context) {
        this.context = context;
    }
}
