package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import java.util.List;

/**
 * The type Work task.
 */
public class WorkTask extends WorkAction {

  public final WorkManagerImpl workSpecId;
  public final String workSpecIdValue;

  /**
   * Instantiates a new Work task.
   *
   * @param workSpecId      the work manager
   * @param workSpecIdValue the workSpec id value
   */
  public WorkTask(WorkManagerImpl workSpecId, String workSpecIdValue) {
    this.workSpecId = workSpecId;
    this.workSpecIdValue = workSpecIdValue;
  }

  @Override
  public void runWork() {
    WorkManagerImpl workManagerImpl = workSpecId;
    WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();

    workDatabase.beginTransaction();
    try {
      // Process every work spec id returned for the value.
      WorkSpecDao workSpecDao = workDatabase.workSpecDao();
      // An empty list processes nothing, but setTransactionSuccessful() and finishWork are still reached.
      List<String> workSpecIds = workSpecDao.getUnfinishedWorkWithTag(workSpecIdValue);
      for (String workSpecId1 : workSpecIds) {
        processWorkSpec(workManagerImpl, workSpecId1);
      }
      // Reached only when every work spec was processed without throwing; endTransaction() runs either way.
      workDatabase.setTransactionSuccessful();
    } finally {
      workDatabase.endTransaction();
    }

    // finishWork runs only after endTransaction() has run in the finally block. It is skipped entirely if
    // processing any work spec throws.
    finishWork(workManagerImpl);
  }
}
