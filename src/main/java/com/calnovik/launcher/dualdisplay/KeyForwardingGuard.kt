/*
 * Counts per thread how deeply execution sits inside forwarding blocks.
 */
package com.calnovik.launcher.dualdisplay

internal object KeyForwardingGuard {
    internal val depth: ThreadLocal<Int> = ThreadLocal.withInitial { 0 }

    fun isForwarding(): Boolean = (depth.get() ?: 0) > 0

    /**
     * Restoring the saved depth in finally keeps nesting and exceptions balanced, e.g. 1 becomes 2
     * inside, then 1.
     */
    fun <T> withForwarding(block: () -> T): T {
        val previous = depth.get() ?: 0
        depth.set(previous + 1)
        return try {
            block()
        } finally {
            depth.set(previous)
        }
    }
}
