/*
 * Continuation for RommLaunchDownloader.performDownload. invokeSuspend is the way back into that
 * method, and the public fields are not read or written here.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class FetchContinuation extends ContinuationBase {
    public QueueItem request;
    public File cacheFile;
    public ItemsHolder output;
    public ValueHolder source;
    public Long _longValue;
    public ValueHolder buffer;
    public ValueHolder stream;
    public ValueHolder target;
    public ItemsHolder counter;
    public int index;
    public Object result;
    public int resumeFlags;
    public final RommLaunchDownloader owner;

    public FetchContinuation(RommLaunchDownloader owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException, NoSuchAlgorithmException {
        // Stores the resumed value and sets the sign bit of resumeFlags. It then re-enters
        // performDownload with null as the first argument and this object as the second.
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.performDownload(null, this);
    }
}
