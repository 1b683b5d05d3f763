/*
 * Holds the suspended locals of FileCopier.runCopy (files, streams, bytes copied, label) so the
 * copy can resume; invokeSuspend stores the resumed result and re-enters runCopy with this same
 * object.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileCopyContinuation extends ContinuationBase {
    public File inputFile;
    public File outputFile;
    public FileOutputStream tempStream;
    public FileOutputStream outputStream;
    public long bytesCopied;
    public Object result;
    public int label;
    public final FileCopier owner;

    public FileCopyContinuation(FileCopier owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks this continuation as being resumed
        label |= 0x80000000;
        return FileCopier.runCopy(owner, this);
    }
}
