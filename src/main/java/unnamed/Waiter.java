/*
 * Nodes chain through next. The no-arg constructor stores the current thread, while the int
 * constructor builds the shared sentinel.
 */
package unnamed;

/**
 * Linked node holding a waiting thread.
 */
public final class Waiter {
    public static final Waiter sentinel = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        FutureState.unsafe.setWaiterThread(this, Thread.currentThread());
    }

    public Waiter(int marker) {
    }
}
