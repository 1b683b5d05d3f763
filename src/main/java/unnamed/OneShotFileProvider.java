/*
 * Releases its file once: the first consumeFile returns it and sets consumed, and every later call
 * returns null.
 */
package unnamed;

import java.io.File;

public final class OneShotFileProvider extends FileProviderBase {
    public boolean consumed;

    @Override // unnamed.FileProviderBase
    public final File consumeFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }

    public OneShotFileProvider(File file) {
        super(file);
    }
}
