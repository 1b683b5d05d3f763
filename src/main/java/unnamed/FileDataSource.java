/*
 * ContentSource backed by a local File. The absolute path and the length are captured once, in the
 * constructor. Each openInputStream call opens a new FileInputStream on the same file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class FileDataSource extends ContentSource {
    public final File file;
    public final String path;
    public final long length;

    public FileDataSource(File file) {
        this.file = file;
        String absolutePath = file.getAbsolutePath();
        this.path = absolutePath;
        // This is a snapshot, so later changes to the file are not reflected. File.length returns
        // 0 for a missing file.
        this.length = file.length();
    }

    @Override // unnamed.ContentSource
    public final Long getContentLength() {
        return Long.valueOf(this.length);
    }

    @Override // unnamed.ContentSource
    public final String getDisplayName() {
        return this.path;
    }

    /**
     * Nothing to release here: the source keeps no open stream, and each stream it opens belongs
     * to the caller.
     */
    @Override // unnamed.ContentSource
    public final void close() {
    }

    @Override // unnamed.ContentSource
    public final InputStream openInputStream(Context context) throws FileNotFoundException {
        return new FileInputStream(this.file);
    }
}
