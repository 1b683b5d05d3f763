/*
 * Serves as the Choreographer frame callback for four kinds of target, picked by caseIndex. Case 0
 * drains an m70's insertion-ordered map a little each frame and reposts itself while entries
 * remain. Case 1 passes the frame time to an hb0's b, case 2 to RenderSynchronizer.a, and any
 * other index runs the target as a Runnable and ignores the time.
 */
package unnamed;

import android.view.Choreographer;

import com.discord.org.webrtc.RenderSynchronizer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final int caseIndex;
    /**
     * Cast per case to m70, hb0, RenderSynchronizer or Runnable.
     */
    public final Object this$0;

    public FrameDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.this$0 = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.caseIndex) {
            case 0:
                {
                    m70 pacer = (m70) this.this$0;
                    // a is cleared on entry and set again only when a new callback is posted, so
                    // this path queues at most one follow-up.
                    pacer.a = false;
                    LinkedHashMap pending = (LinkedHashMap) pacer.e;
                    Iterator it = pending.entrySet().iterator();
                    // Handle at most two pending entries per frame.
                    int handled = 0;
                    while (it.hasNext() && handled < 2) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Each visited entry is removed even when t() returns false, and only true
                        // results count toward the limit of two. With five entries that all return
                        // true, two go this frame and the rest over the next two frames.
                        it.remove();
                        if (((x90) entry.getValue()).t()) {
                            handled++;
                        }
                    }
                    if (handled > 0) {
                        pacer.d(handled, "paced");
                    }
                    // The repost happens only while entries remain, so an empty map ends the
                    // chain.
                    if (!pending.isEmpty() && !pacer.a && !pending.isEmpty()) {
                        pacer.a = true;
                        Choreographer.getInstance().postFrameCallback(new FrameDispatcher(0, pacer));
                    }
                    return;
                }
            case 1:
                {
                    hb0 frameSource = (hb0) this.this$0;
                    frameSource.d = false;
                    frameSource.b.b(frameTimeNanos);
                    return;
                }
            case 2:
                RenderSynchronizer.a((RenderSynchronizer) this.this$0, frameTimeNanos);
                return;
            default:
                ((Runnable) this.this$0).run();
                return;
        }
    }
}
