/*
 * Thread factory that wraps each runnable in a new NamedThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable target) {
        return new NamedThread(target);
    }
}
