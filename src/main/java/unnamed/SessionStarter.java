/*
 * Registers a started callback with a SessionHost. After checking that a dispatcher exists and the
 * session is open, it records the callback's time and progress listener. It then dispatches an
 * initial message on the first call and flushes the session on later calls.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionStarter implements SessionCallback {
    public final SessionHost session;

    public SessionStarter(SessionHost session) {
        this.session = session;
    }

    @Override
    public void onStart(ProgressListener progressListener, Callback callback, long time) {
        SessionHost session = this.session;
        Assertions.checkStateNotNull(session.dispatcher);
        Assertions.checkState(!session.closed);
        Trace.checkThread();
        session.timedValues.add(new TimedValue(callback, time));
        session.progressEntries.put(callback.id, new ProgressEntry(progressListener, time));
        // started flips after the first dispatch, which uses that callback's width and height;
        // later calls never dispatch sizes here.
        if (!session.started) {
            Dispatcher dispatcher = session.dispatcher;
            dispatcher.getClass();
            ArrayList pending = session.pending;
            FrameSource frameSource = session.frameSource;
            int width = callback.width;
            int height = callback.height;
            dispatcher.dispatch(3, pending, new DispatchMessage(frameSource, width, height, 1.0f, 0L));
            session.started = true;
            return;
        }
        session.flush();
    }
}
