package unnamed

import kotlinx.coroutines.sync.Mutex

class LockedDensity(val delegate: TextStyleParam) : TextStyleParam by delegate {

    val lock = Mutex()

    var cancelled = false

    var pending = false

    /**
     * A cancel releases a held lock so any waiter in awaitUnlocked wakes and sees cancelled.
     */
    fun markCancelled() {
        cancelled = true
        if (lock.isLocked) lock.unlock()
    }

    // Takes the lock and keeps it until markCancelled() releases it
    suspend fun drainPending() {
        lock.lock()
        cancelled = false
        pending = false
    }

    suspend fun awaitUnlocked(): Boolean {
        // Wait for the current holder to let go, then release the lock again
        if (!cancelled && !pending) {
            lock.lock()
            lock.unlock()
        }
        return cancelled
    }
}
