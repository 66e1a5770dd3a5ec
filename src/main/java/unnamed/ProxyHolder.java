package unnamed;

/**
 * Keeps a DelegateOwner next to the context handed to BaseDelegate.
 */
public final class ProxyHolder extends BaseDelegate {
  public final DelegateOwner owner;

  public ProxyHolder(DelegateOwner owner, DelegateContext context) {
    super(context);
    this.owner = owner;
  }

}
