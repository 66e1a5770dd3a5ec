/*
 * Delegate that passes its context to BaseDelegate and keeps the given DelegateOwner as source.
 */
package unnamed;

public final class ScanResultTask
  extends BaseDelegate
{
  public final DelegateOwner source;
  
  public ScanResultTask(DelegateOwner owner, DelegateContext delegateContext)
  {
    super(delegateContext);
    this.source = owner;
  }
}
