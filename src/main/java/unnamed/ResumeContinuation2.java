/*
 * Continuation for a suspending ArtworkSource.collectAndSetFlag call; its fields hold that call's
 * locals across suspension points.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResumeContinuation2 extends ContinuationBase {
    public wr2 dispatch;
    public String tag;
    public ApiKeyState flow;
    public RomItem owner;
    public Object input;
    public Object result;
    public long startTime;
    public final ArtworkSource requestFlow;
    public LinkedHashMap cache;
    public LinkedHashMap pending;
    public LinkedHashSet seen;
    public boolean closed;
    public int state;
    public int index;
    public int limit;
    public int count;
    public PendingState source;

    public ResumeContinuation2(ArtworkSource requestFlow, ContinuationBase completion) {
        super(completion);
        this.requestFlow = requestFlow;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Setting the top bit of state leaves the low bits intact and marks a resumption;
        // collectAndSetFlag is then re-entered with null arguments and this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.requestFlow.collectAndSetFlag(null, null, null, false, null, this);
    }
}
