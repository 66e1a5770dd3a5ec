/*
 * Finds files larger than 10 MB under a set of starting paths and publishes them through an RxJava
 * emitter. startScan throttles scans with a timestamp kept in shared preferences plus a scanning
 * flag, then subscribes a collector to a flowable built from StorageScanner. scanDirectories walks
 * the tree breadth-first on its own thread and emits the whole list once, at the end. Progress and
 * totals live in static fields shared with other classes, so they persist between scans.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.FlowableEmitter;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.plugins.RxJavaPlugins;

public class BigFileScanner
{
  /**
   * -2 means no scan has run yet, which lets startScan skip the time check; -1 is set when
   * subscribing throws.
   */
  public static int scanState = -2;
  /**
   * Guards against overlapping scans; it is set before subscribing and cleared here only on
   * failure.
   */
  public static boolean scanning;
  /**
   * Grows across scans, because each scan adds its own total instead of replacing the value.
   */
  public static long totalBytes = 0L;
  public static ArrayList<StorageFileItem> bigFiles = new ArrayList<>();
  public static long bigFileCount = 0L;
  /**
   * Overwritten for each child visited, so a reader sees the path the scan thread reached last.
   */
  public static String currentPath = "";
  
  public static void scanDirectories(final ArrayList<File> directories, final FlowableEmitter<ArrayList<StorageFileItem>> emitter)
  {
    new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        long total = 0L;
        try
        {
          ArrayList<StorageFileItem> found = new ArrayList<>();
          // Directories still to be listed; taking from the front and adding at the back gives
          // breadth-first order.
          LinkedList<File> pending = new LinkedList<>();
          if (directories != null)
          {
            for (File file : directories)
            {
              // Top-level directories are queued, and only top-level files are size-checked at
              // this point.
              if (file.isDirectory())
              {
                pending.add(file);
                continue;
              }
              // Only files larger than 10 MB are collected.
              if (file.length() > 10L * 1048576L)
              {
                total += file.length();
                found.add(new StorageFileItem(file));
              }
            }
            while (!pending.isEmpty())
            {
              // listFiles returns null for a directory that cannot be read, and such a directory
              // is skipped.
              File[] files = pending.removeFirst().listFiles();
              if (files != null)
              {
                for (File file : files)
                {
                  BigFileScanner.currentPath = file.getAbsolutePath();
                  if (file.isDirectory())
                  {
                    pending.add(file);
                  }
                  else if (file.length() > 10L * 1048576L)
                  {
                    total += file.length();
                    found.add(new StorageFileItem(file));
                  }
                }
              }
            }
          }
          BigFileScanner.totalBytes += total;
          emitter.onNext(found);
        }
        catch (Exception e)
        {
          // On any exception the partial results are dropped and an empty list is emitted, so the
          // subscriber still receives one value.
          emitter.onNext(new ArrayList<StorageFileItem>());
        }
      }
    }).start();
  }

  public static void startScan()
  {
    // A new scan is allowed once 15 minutes have passed since the last one.
    boolean expired = System.currentTimeMillis() - AppPreferences.getInstance().sharedPreferences.getLong("last_bigfile_time", 0L) > 900000L;
    if ((scanState == -2 || expired) && !scanning)
    {
      // The timestamp is written before the scan starts, so a scan that fails still blocks another
      // try for 15 minutes.
      AppPreferences.getInstance().editor.putLong("last_bigfile_time", System.currentTimeMillis()).commit();
      scanning = true;
      try
      {
        FlowableCreate<ArrayList<StorageFileItem>> source = new FlowableCreate<>(new StorageScanner(), BackpressureStrategy.LATEST);
        LambdaSubscriber<ArrayList<StorageFileItem>> subscriber = new LambdaSubscriber<>(new ScanCollector(), DefaultCallbacks.ERROR_HANDLER, DefaultCallbacks.COMPLETE_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        try
        {
          // subscribeActual is called directly, so the error handling that subscribe would apply
          // is done by hand below.
          source.subscribeActual(subscriber);
        }
        catch (NullPointerException e)
        {
          throw e;
        }
        catch (Throwable e)
        {
          // Any other throwable goes to the global RxJava error handler and is rethrown wrapped in
          // a NullPointerException, which the outer catch then handles.
          RxJavaPlugins.onError(e);
          NullPointerException npe = new NullPointerException("subscribeActual failed");
          npe.initCause(e);
          throw npe;
        }
      }
      catch (Exception e)
      {
        // On failure the count comes from whatever the list already holds, and the state records
        // the error.
        bigFileCount = bigFiles.size();
        scanState = -1;
        scanning = false;
      }
    }
  }
}
