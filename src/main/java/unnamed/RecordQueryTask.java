/*
 * Callable that, when run, prepares the owner's engine and then queries its record store with the
 * stored name, old path and path, returning that query's result; preparation always comes first.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RecordQueryTask
  implements Callable
{
  public final QueryOwner owner;
  public final String name;
  public final String old_path;
  public final String path;
  
  public RecordQueryTask(QueryOwner owner, String name, String oldPath, String path)
  {
    this.owner = owner;
    this.name = name;
    this.old_path = oldPath;
    this.path = path;
  }
  
  @Override
  public final Object call()
  {
    this.owner.engine.prepare();
    return this.owner.engine.getRecordStore().queryRecord(this.name, this.old_path, this.path);
  }
}
