/*
 * Runnable that calls one of two static EglThread routines on a stored thread, chosen by kind.
 * Kind 0 calls a, and every other kind calls c; run does nothing else.
 */
package unnamed;

import com.discord.org.webrtc.EglThread;

public final class EglThreadTask implements Runnable {
    public final int kind;
    public final EglThread thread;

    public EglThreadTask(EglThread eglThread, int kind) {
        this.kind = kind;
        this.thread = eglThread;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        EglThread thread = this.thread;
        switch (kind) {
            case 0:
                EglThread.a(thread);
                return;
            default:
                EglThread.c(thread);
                return;
        }
    }
}
