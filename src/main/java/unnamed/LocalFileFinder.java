/*
 * Searches indexed root directories for a file by trying each name strategy, base name and known
 * extension in turn. For each combination, findFile first looks the generated name up in the
 * root's name index. It then looks inside a subfolder named after the base name, whose index is
 * built once and cached per root. The first existing regular file is returned, or null if none is
 * found. findFileForDay picks the strategies from an optional day.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocalFileFinder {
    public final HashMap folderCache;
    public final int directoryCount;
    public final ArrayList directories;
    public final int fileCount;
    public final long timestamp;

    public LocalFileFinder(long timestamp, ArrayList extra, ArrayList directories) {
        this.timestamp = timestamp;
        this.directories = directories;
        this.folderCache = new HashMap();
        // Both counts are taken once here from the list as passed, and later changes to the list
        // are not reflected in them.
        this.directoryCount = directories.size();
        Iterator it = directories.iterator();
        int total = 0;
        while (it.hasNext()) {
            total += ((IndexedRoot) it.next()).fileCount;
        }
        this.fileCount = total;
    }

    public final File findFile(List baseNames, List strategies, UnaryAction nameMapper) {
        String mapped;
        File directMatch;
        File nestedMatch;
        // Loop order sets priority: with strategies [s1, s2] and roots [r1, r2], both roots are
        // tried under s1 before s2 is used, so an earlier strategy beats an earlier root.
        Iterator it = strategies.iterator();
        while (it.hasNext()) {
            Invokable invokable = (Invokable) it.next();
            Iterator it2 = this.directories.iterator();
            while (it2.hasNext()) {
                IndexedRoot root = (IndexedRoot) it2.next();
                Iterator it3 = baseNames.iterator();
                while (it3.hasNext()) {
                    String baseName = (String) it3.next();
                    Iterator it4 = FileIndex.EXTENSIONS.iterator();
                    while (it4.hasNext()) {
                        String extension = (String) it4.next();
                        String candidateName = (String) invokable.invoke(baseName, extension);
                        // These getClass calls only force a NullPointerException for a null root
                        // or a null generated name.
                        root.getClass();
                        candidateName.getClass();
                        // The lookup lowercases with Locale.US, so it ignores case without the
                        // device locale changing letters; the value found is the name used to
                        // build the File.
                        mapped = (String) root.entries.get(candidateName.toLowerCase(Locale.US));
                        if (mapped == null) {
                            directMatch = null;
                        } else {
                            directMatch = new File(root.directory, mapped);
                            if (!directMatch.isFile()) {
                                directMatch = null;
                            }
                        }
                        if (directMatch != null) {
                            return directMatch;
                        }
                        String entryName = (String) nameMapper.invoke(extension);
                        baseName.getClass();
                        entryName.getClass();
                        File directory = root.directory;
                        // The subfolder name comes from the root index when the base name is
                        // listed there; otherwise the base name is used as given.
                        mapped = (String) root.entries.get(baseName.toLowerCase(Locale.US));
                        if (mapped == null) {
                            mapped = baseName;
                        }
                        File folder = new File(directory, mapped);
                        if (folder.isDirectory()) {
                            Map folderEntries;
                            // The root's folderCache lock makes concurrent searches index a given
                            // folder path only once. Entries are keyed by absolute path, and
                            // nothing here removes them.
                            synchronized (root.folderCache) {
                                String absolutePath = folder.getAbsolutePath();
                                HashMap cache = root.folderCache;
                                Object cached = cache.get(absolutePath);
                                if (cached == null) {
                                    HashMap index = FileIndex.indexDirectory(folder);
                                    cache.put(absolutePath, index);
                                    cached = index;
                                }
                                folderEntries = (Map) cached;
                            }
                            String lowerCase = entryName.toLowerCase(Locale.US);
                            lowerCase.getClass();
                            String found = (String) folderEntries.get(lowerCase);
                            if (found != null) {
                                nestedMatch = new File(folder, found);
                                if (!nestedMatch.isFile()) {
                                    nestedMatch = null;
                                }
                            } else {
                                nestedMatch = null;
                            }
                        } else {
                            nestedMatch = null;
                        }
                        if (nestedMatch != null) {
                            return nestedMatch;
                        }
                    }
                }
            }
        }
        return null;
    }

    public final File findFileForDay(Integer day, List<String> baseNames) {
        List strategies;
        // A given day yields one strategy. With no day, fourteen are tried in order: ShapeConfig 5
        // and 6, then MonthPattern for months 1 through 12.
        if (day != null) {
            strategies = ListUtils.singletonList(new CompositeLambda(2, day));
        } else {
            MutableListBuilder builder = ListUtils.newBuilder();
            builder.add(new ShapeConfig(5));
            builder.add(new ShapeConfig(6));
            for (int month = 1; month < 13; month++) {
                builder.add(new MonthPattern(month));
            }
            strategies = ListUtils.build(builder);
        }
        // The day, possibly null, is also passed to the NameMapper that names entries inside
        // subfolders.
        return findFile(baseNames, strategies, new NameMapper(0, day));
    }
}
