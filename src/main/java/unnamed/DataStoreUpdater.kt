/*
 * Applies a caller-supplied transform to the held data under a mutex, and rejects calls once
 * initState is set. A changed result is committed through transform before it is stored and
 * returned.
 */
package unnamed

class DataStoreUpdater(
    val mutex: CoroutineMutex,
    val initState: BooleanRef,
    val dataHolder: ItemsHolder,
    val transform: DataTransform,
) {
    suspend fun updateData(transformFn: DataUpdateBlock): Any? {
        mutex.lock()
        try {
            if (initState.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val curData = dataHolder.element
            val newData = transformFn(curData)

            // Equal results skip commit, so an unchanged value causes no write.
            if (newData == dataHolder.element) {
                return dataHolder.element
            } else {
                transform.commit(newData, false)
                dataHolder.element = newData
                return dataHolder.element
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
