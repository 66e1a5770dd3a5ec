/*
 * Scans external storage for files over 10 MB and emits them as lists of StorageFileItem. It first
 * resets the shared counters and list in BigFileScanner. When storage is mounted, it emits the
 * large files found directly in the root as one list. It then splits the root's subdirectories
 * into three parts, each handed to BigFileScanner.scanDirectories with the same emitter.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class StorageScanner implements FlowableOnSubscribe<ArrayList<StorageFileItem>> {
    @Override
    public void subscribe(FlowableEmitter<ArrayList<StorageFileItem>> emitter) {
        // The three directory walks emit from their own threads, so their batches go one at a time.
        emitter = emitter.serialize();
        // Shared static state is reset before each scan so counts from an earlier run do not carry
        // over.
        BigFileScanner.scanState = 1;
        BigFileScanner.bigFileCount = 0L;
        BigFileScanner.totalBytes = 0L;
        BigFileScanner.bigFiles.clear();
        File storageDirectory = Environment.getExternalStorageDirectory();
        if (Environment.getExternalStorageState().equals("mounted")) {
            ArrayList<File> topDirectories = new ArrayList<>();
            ArrayList<StorageFileItem> topFiles = new ArrayList<>();

            File[] listedFiles = storageDirectory.listFiles();
            // listFiles returns null when the directory cannot be read; that case is treated as an
            // empty listing.
            for(File file: listedFiles != null ? listedFiles : new File[0]) {
                if(file.isDirectory()) {
                    topDirectories.add(file);
                } else {
                    // Only files larger than 10 MB are collected.
                    boolean condition = file.length() > 10L * 1048576L;
                    if(condition) {
                        BigFileScanner.totalBytes += file.length();
                        topFiles.add(new StorageFileItem(file));
                    }
                }
            }
            emitter.onNext(topFiles);

            // The top-level directories are scanned in three batches
            ArrayList<File> topDirectories1 = new ArrayList<>();
            // Integer division sets the batch bounds: with 10 directories they are 3 and 6, giving
            // batches of 3, 3 and 4, so the last batch takes the remainder.
            for(int i = 0; i < topDirectories.size() / 3; i++) {
                topDirectories1.add(topDirectories.get(i));
            }
            BigFileScanner.scanDirectories(topDirectories1, emitter);

            ArrayList<File> topDirectories2 = new ArrayList<>();
            for(int i = topDirectories.size() / 3; i < topDirectories.size() / 3 * 2; i++) {
                topDirectories2.add(topDirectories.get(i));
            }
            BigFileScanner.scanDirectories(topDirectories2, emitter);

            ArrayList<File> topDirectories3 = new ArrayList<>();
            for(int i = topDirectories.size() / 3 * 2; i < topDirectories.size(); i++) {
                topDirectories3.add(topDirectories.get(i));
            }
            BigFileScanner.scanDirectories(topDirectories3, emitter);
        }
    }
}
