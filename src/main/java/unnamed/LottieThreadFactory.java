/*
 * Thread factory for a lottie pool. Each factory instance takes the next global pool number once,
 * then numbers its own threads from 1. Every thread it creates is non-daemon at maximum priority.
 * The first factory yields lottie-1-thread-1 and lottie-1-thread-2; a second factory starts at
 * lottie-2-thread-1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

//Custom ThreadFactory - looks like the one Executors use but names threads lottie-<number>-thread-<number>
public final class LottieThreadFactory implements ThreadFactory {

    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public final ThreadGroup group;

    public final String namePrefix = "lottie-" + poolNumber.getAndIncrement() + "-thread-";

    public LottieThreadFactory() {
        SecurityManager s = System.getSecurityManager();

        // Without a security manager, threads join the group of the thread that built the factory,
        // not the group of the thread calling newThread.
        if (s == null) {
            group = Thread.currentThread().getThreadGroup();
        } else {
            group = s.getThreadGroup();
        }
    }

    @Override
    public Thread newThread(Runnable r) {

        Thread t =
                new Thread(
            /*group*/ group,
            /*target*/ r,
            /*name*/ namePrefix + threadNumber.getAndIncrement(),
            /*stackSize*/ 0L);

        // A stack size of 0 above leaves the stack size to the JVM. Non-daemon threads keep the
        // JVM alive while they run.
        t.setDaemon(false);
        t.setPriority(Thread.MAX_PRIORITY);


        return t;
    }
}
