/*
 * Hands a cache request to its CacheRefresher, clears the refresher's active request, then
 * prepares and refreshes the refresher's scan controller and executes a new ScanAction on it, in
 * that order.
 */
package unnamed;

public final class CacheRefreshRunnable
  implements Runnable
{
  public final CacheRefresher owner;
  public final CacheRequest request;
  
  public CacheRefreshRunnable(CacheRefresher owner, CacheRequest request)
  {
    this.owner = owner;
    this.request = request;
  }
  
  @Override
  public final void run()
  {
    CacheRefresher.handleRequest(this.owner, this.request);
    this.owner.activeRequest = null;
    ScanController scanController = this.owner.getScanController();
    scanController.prepare();
    scanController.refresh();
    scanController.execute(new ScanAction(scanController, null));
  }
}
