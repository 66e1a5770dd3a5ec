/*
 * Scans external storage for files of at least 10 MiB inside an AsyncTask. doInBackground lists
 * the storage root, reports large root files at once, then splits the root's subdirectories into
 * three batches and walks each with scanFiles. Each large file is published as a FileEntry, and
 * onProgressUpdate adds it to static counters and the result list on BigFilesSDKActivity, while
 * the static ScanProgress fields track bytes found and the current path. When the task ends,
 * onPostExecute marks the scan as cached and asks the listener's activity to show results.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;

import com.lorlebex.antivirus.bigfile.activity.BigFilesSDKActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

public final class BigFileScanTask
  extends AsyncTask
{
  /**
   * Checked at the start of scanFiles and in both catch blocks; once set, later batches return at
   * once and errors are no longer printed.
   */
  public boolean cancelled;
  /**
   * Threshold in bytes: 10485760 = 10 × 1024 × 1024.
   */
  public long minFileSize = 10485760L;
  /**
   * Must be a BigFilesScanListener, since every callback casts it and onPostExecute reads its
   * activity.
   */
  public ScanListener callback;
  
  public BigFileScanTask(ScanListener callback)
  {
    this.callback = callback;
  }
  
  // Walks the given files breadth-first and reports every file of at least minFileSize.
  public final void scanFiles(ArrayList<File> files)
  {
    if (this.cancelled) {
      return;
    }
    try
    {
      // FIFO queue: directories join at the tail and leave from the head, so the walk goes level
      // by level; a directory whose listFiles returns null is skipped.
      LinkedList<File> pending = new LinkedList<>();
      for (File file : files)
      {
        if (file.isDirectory())
        {
          pending.add(file);
          continue;
        }
        if (file.length() >= this.minFileSize)
        {
          ScanProgress.scannedSize += file.length();
          // Each hit sleeps 50 ms before publishing, so a batch with 20 large files spends at
          // least one second sleeping.
          Thread.sleep(50L);
          publishProgress(new FileEntry[] { new FileEntry(file.getAbsolutePath(), file.getName(), file.length()) });
        }
      }
      while (!pending.isEmpty())
      {
        File[] children = pending.removeFirst().listFiles();
        if (children != null)
        {
          for (File child : children)
          {
            // Set for every child visited, not only large files, so the progress path follows the
            // walk itself.
            ScanProgress.currentPath = child.getAbsolutePath();
            if (child.isDirectory())
            {
              pending.add(child);
            }
            else if (child.length() >= this.minFileSize)
            {
              ScanProgress.scannedSize += child.length();
              Thread.sleep(50L);
              publishProgress(new FileEntry[] { new FileEntry(child.getAbsolutePath(), child.getName(), child.length()) });
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any failure, including an interrupted sleep, ends the rest of this batch; entries already
      // published stay in the results.
      if (!this.cancelled)
      {
        e.printStackTrace();
        Objects.requireNonNull((BigFilesScanListener)this.callback);
      }
    }
  }
  
  @Override
  public final Object doInBackground(Object[] params)
  {
    File storageDirectory = Environment.getExternalStorageDirectory();
    // When storage is not mounted nothing is scanned, yet TRUE is still returned and onPostExecute
    // still shows results.
    if (Environment.getExternalStorageState().equals("mounted"))
    {
      ArrayList<File> directories = new ArrayList<>();
      File[] files = storageDirectory.listFiles();
      try
      {
        // If listFiles returned null, reading its length throws and the catch block below ends the
        // scan.
        int length = files.length;
        int i = 0;
        while (i < length)
        {
          File file = files[i];
          if (file.isDirectory())
          {
            directories.add(file);
          }
          else if (file.length() >= this.minFileSize)
          {
            ScanProgress.scannedSize += file.length();
            Thread.sleep(50L);
            publishProgress(new FileEntry[] { new FileEntry(file.getAbsolutePath(), file.getName(), file.length()) });
          }
          i += 1;
        }
        // The top-level directories are scanned in three batches.
        ArrayList<File> firstBatch = new ArrayList<>();
        // Integer division sets the cut points: 10 directories give cuts at 3 and 6, so batches of
        // 3, 3 and 4; with fewer than 3 directories the first two batches are empty and all go to
        // the third.
        for (i = 0; i < directories.size() / 3; i++) {
          firstBatch.add(directories.get(i));
        }
        scanFiles(firstBatch);
        ArrayList<File> secondBatch = new ArrayList<>();
        for (i = directories.size() / 3; i < directories.size() / 3 * 2; i++) {
          secondBatch.add(directories.get(i));
        }
        scanFiles(secondBatch);
        ArrayList<File> thirdBatch = new ArrayList<>();
        for (i = directories.size() / 3 * 2; i < directories.size(); i++) {
          thirdBatch.add(directories.get(i));
        }
        scanFiles(thirdBatch);
      }
      catch (Exception e)
      {
        if (!this.cancelled)
        {
          e.printStackTrace();
          Objects.requireNonNull((BigFilesScanListener)this.callback);
        }
      }
    }
    return Boolean.TRUE;
  }
  
  @Override
  public final void onPostExecute(Object result)
  {
    super.onPostExecute((Boolean)result);
    BigFilesScanListener listener = (BigFilesScanListener)this.callback;
    Objects.requireNonNull(listener);
    // The flag is set before showResults runs, so the activity sees the scan as finished and
    // cached.
    BigFilesSDKActivity.hasCachedScan = true;
    listener.activity.showResults();
  }
  
  @Override
  public final void onProgressUpdate(Object[] values)
  {
    FileEntry[] entries = (FileEntry[])values;
    super.onProgressUpdate(entries);
    ScanListener listener = this.callback;
    // Every publishProgress call passes exactly one entry, so only index 0 is read.
    FileEntry entry = entries[0];
    Objects.requireNonNull((BigFilesScanListener)listener);
    // similarSize counts files found and totalSize sums their bytes; files of 12 MB and 20 MB give
    // 2 and 32 MB.
    BigFilesSDKActivity.similarSize += 1L;
    BigFilesSDKActivity.totalSize += entry.size;
    BigFilesSDKActivity.scannedItems.add(new BigFileItem(entry));
  }
}
