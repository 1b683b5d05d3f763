/*
 * Builds an initial value with xe1.d(task, true) and hands a he1 collector over its holders to
 * each handler in source.k, then clears k. It sets the completion flag between updateLock.e() and
 * g(null) and returns rd1 with the held value, its hash (0 if null) and task.e().a().
 */
package unnamed

class ie1(
    private val task: xe1,
    private val source: i68,
) {
    suspend fun collect(): rd1<Any?> {
        val updateLock = yh5()
        val initializationComplete = wm6(0)
        val currentData = an6(0)
        val result = xe1.d(task, true)
        currentData.i = result.b
        val collector = he1(
            updateLock,
            initializationComplete,
            currentData,
            task,
        )

        source.k?.let { tasks ->
            for (other in tasks) {
                other(collector)
            }
        }

        source.k = null

        updateLock.e()
        try {
            initializationComplete.i = true
        } finally {
            updateLock.g(null)
        }

        val data = currentData.i
        return rd1(
            data,
            data?.hashCode() ?: 0,
            task.e().a(),
        )
    }
}
