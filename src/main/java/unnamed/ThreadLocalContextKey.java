/*
 * A context key identified by its ThreadLocal. Two keys are equal when their ThreadLocal objects
 * are equal, and hashCode and toString delegate to that object, so keys for the same ThreadLocal
 * match when used in maps. hashCode throws on a null ThreadLocal.
 */
package unnamed;

public final class ThreadLocalContextKey implements ExceptionHandlerContext {
    public final ThreadLocal threadLocal;

    public ThreadLocalContextKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ThreadLocalContextKey threadLocalKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.threadLocal, threadLocalKey.threadLocal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
