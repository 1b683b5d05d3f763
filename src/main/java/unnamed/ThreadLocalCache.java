package unnamed;

public abstract class ThreadLocalCache {
    /**
     * Sentinel meaning that no value has been set.
     */
    public static final int UNSET = 0;

    static {
        // The thread-local slots are created but not kept.
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal();
        }
    }
}
