/*
 * Runnable that, when run, calls dispatch on the captured client connection with the index fixed
 * at construction.
 */
package unnamed;

public final class IndexedRunnable implements Runnable
{
  public final int index;
  public final ClientConnection client;

  public IndexedRunnable(ClientConnection client, int index)
  {
    this.client = client;
    this.index = index;
  }

  @Override
  public final void run()
  {
    client.dispatch(this.index);
  }
}
