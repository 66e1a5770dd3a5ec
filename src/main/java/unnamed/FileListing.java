/*
 * Lists the entry names of a directory, optionally filtered through a rule that sees each name and
 * whether it is a directory, and wraps them in a DirectoryListing. That listing splits the names
 * into file and directory groups lazily in splitNames, checking the file system per name, and
 * hands each group out through takeFiles or takeDirectories, which clear the cached group so a
 * later call rebuilds it. releaseNames drops all arrays, after which splitting does nothing and
 * the take methods return null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class FileListing {
    /**
     * Returns null when File.list returns null, which happens when the path is not a directory or
     * an I/O error occurs; with a null rule every entry is kept.
     */
    public static FileCollection listFiles(String path, final PathFilter rule) {
        if (rule == null) {
            final String[] list = new File(path).list();
            if (list == null) {
                return null;
            }
            return new DirectoryListing(path, list);
        } else {
            // The filter checks each child's directory status against the file system and passes
            // the name and that flag to the rule.
            final String[] list2 = new File(path).list(new FilenameFilter() {
                public final boolean accept(final File parent, final String child) {
                    final boolean directory = new File(parent, child).isDirectory();
                    parent.getPath();
                    // Any rule passed in must be a PathScanner.RuleFilter, otherwise accept throws
                    // ClassCastException during listing.
                    PathScanner.RuleFilter ruleFilter = (PathScanner.RuleFilter) rule;
                    return ruleFilter.accepts(child, directory);
                }
            });
            if (list2 == null) {
                return null;
            }
            return new DirectoryListing(path, list2);
        }
    }

    public interface NameIterable extends Iterable<String> {
    }

    public interface FileCollection extends NameIterable {
    }

    /**
     * Iterates a fixed name array in order; remove does nothing, and next past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final class FinalNameArrayList implements NameIterable {
        public String[] names;

        public FinalNameArrayList(final String[] names) {
            this.names = names;
        }

        @Override
        public final Iterator<String> iterator() {
            // The array is captured when iterator() is called, so reassigning names later does not
            // affect an iterator already handed out; an iterator made while names is null throws
            // NullPointerException on hasNext.
            final String[] array = this.names;
            return new Iterator() {
                int index = 0;

                @Override
                public final boolean hasNext() {
                    return this.index < array.length;
                }

                @Override
                public final Object next() {
                    return array[this.index++];
                }

                @Override
                public final void remove() {
                }
            };
        }
    }


    /**
     * Same iteration as FinalNameArrayList but extendable; in DirectoryListing its names hold the
     * full unsplit listing.
     */
    public static class NameArrayList implements NameIterable {
        public String[] names;

        public NameArrayList(final String[] names) {
            this.names = names;
        }

        @Override
        public Iterator<String> iterator() {
            final String[] array = this.names;
            return new Iterator() {
                int index = 0;

                @Override
                public final boolean hasNext() {
                    return this.index < array.length;
                }

                @Override
                public final Object next() {
                    return array[this.index++];
                }

                @Override
                public final void remove() {
                }
            };
        }
    }

    /**
     * fileNames and dirNames start null and are filled on demand by splitNames.
     */
    public static final class DirectoryListing extends NameArrayList implements FileCollection {
        public String basePath = null;

        public FinalNameArrayList fileNames = null;

        public FinalNameArrayList dirNames = null;

        public DirectoryListing(final String basePath, final String[] array) {
            super(array);
            this.basePath = basePath;
            TextUtils.isEmpty(basePath);
        }

        /**
         * Linear search with equals, so each lookup costs the array length; the array must be
         * non-null with no null entries.
         */
        public static boolean containsName(final String[] array, final String s) {
            for (int length = array.length, i = 0; i < length; ++i) {
                if (array[i].equals(s)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * A cached file group is returned and detached, so the caller owns it; otherwise the names
         * are split and the new file group is returned, or null when names was already released.
         */
        public final NameIterable takeFiles() {
            NameIterable finalNameArrayList;
            if (this.fileNames != null) {
                finalNameArrayList = this.fileNames;
                this.fileNames = null;
                return finalNameArrayList;
            }
            this.splitNames();
            // Example: names {a.txt, pics} with pics a directory gives fileNames {a.txt}, returned
            // here, while dirNames {pics} stays cached for takeDirectories.
            final FinalNameArrayList fileNames = this.fileNames;
            FinalNameArrayList fileNames2 = null;
            if (fileNames != null) {
                fileNames2 = this.fileNames;
                this.fileNames = null;
            }
            return fileNames2;
        }

        /**
         * Mirror of takeFiles for the directory group.
         */
        public final NameIterable takeDirectories() {
            NameIterable finalNameArrayList;
            if (this.dirNames != null) {
                finalNameArrayList = this.dirNames;
                this.dirNames = null;
                return finalNameArrayList;
            }
            this.splitNames();
            final FinalNameArrayList dirNames = this.dirNames;
            FinalNameArrayList dirNames2 = null;
            if (dirNames != null) {
                dirNames2 = this.dirNames;
                this.dirNames = null;
            }
            return dirNames2;
        }

        /**
         * Only groups still cached get their arrays cleared; groups already returned by a take
         * method were detached and keep their names.
         */
        public final void releaseNames() {
            if (this.dirNames != null) {
                this.dirNames.names = null;
                this.dirNames = null;
            }
            if (this.fileNames != null) {
                this.fileNames.names = null;
                this.fileNames = null;
            }
            this.names = null;
        }

        // fills whichever of fileNames and dirNames is still missing
        public final void splitNames() {
            // When neither group exists, one pass over names sorts each into directories or files
            // by checking basePath/name on disk, keeping listing order.
            if (this.dirNames == null) {
                if (this.fileNames == null) {
                    if (this.names == null) {
                        return;
                    }
                    final ArrayList<String> list = new ArrayList<String>();
                    final ArrayList<String> list2 = new ArrayList<String>();
                    String[] names;
                    for (int length = (names = this.names).length, i = 0; i < length; ++i) {
                        final String s = names[i];
                        if (new File(this.basePath, s).isDirectory()) {
                            list2.add(s);
                        } else {
                            list.add(s);
                        }
                    }
                    this.fileNames = new FinalNameArrayList(list.toArray(new String[list.size()]));
                    this.dirNames = new FinalNameArrayList(list2.toArray(new String[list2.size()]));
                } else {
                    if (this.names == null) {
                        return;
                    }
                    // Only the file group is cached, so directories are every name not in it, with
                    // no new disk check; example: names {a, b, c} and files {a} give directories
                    // {b, c}. An empty or null file group makes every name a directory.
                    final String[] names2 = this.fileNames.names;
                    if (names2 == null || names2.length == 0) {
                        this.dirNames = new FinalNameArrayList(Arrays.copyOf(this.names, this.names.length));
                    } else {
                        final ArrayList<String> list3 = new ArrayList<String>();
                        String[] names3;
                        for (int length2 = (names3 = this.names).length, j = 0; j < length2; ++j) {
                            final String s2 = names3[j];
                            if (!containsName(this.fileNames.names, s2)) {
                                list3.add(s2);
                            }
                        }
                        this.dirNames = new FinalNameArrayList(list3.toArray(new String[list3.size()]));
                    }
                }
            } else if (this.fileNames == null) {
                // Only the directory group is cached, so files are every name not in it, mirroring
                // the branch above; when both groups already exist nothing changes.
                if (this.names == null) {
                    return;
                }
                final String[] names4 = this.dirNames.names;
                if (names4 == null || names4.length == 0) {
                    this.fileNames = new FinalNameArrayList(Arrays.copyOf(this.names, this.names.length));
                } else {
                    final ArrayList<String> list4 = new ArrayList<String>();
                    String[] names5;
                    for (int length3 = (names5 = this.names).length, k = 0; k < length3; ++k) {
                        final String s3 = names5[k];
                        if (!containsName(this.dirNames.names, s3)) {
                            list4.add(s3);
                        }
                    }
                    this.fileNames = new FinalNameArrayList(list4.toArray(new String[list4.size()]));
                }
            }
        }
    }
}
