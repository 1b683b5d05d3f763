/*
 * Passes two files and a string to BaseFileCache and adds nothing.
 */
package unnamed;

import java.io.File;

public final class ScopedFileCache extends BaseFileCache {
    public ScopedFileCache(File file, File file2, String str) {
        super(file, file2, str);
    }
}
