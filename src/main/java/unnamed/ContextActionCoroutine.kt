/*
 * Suspend function object for one batch: it passes the observer's context, the listener's name,
 * limit and batch to ContextBatchRunner.runBatch, together with a BatchItemAction built from the
 * stored fields.
 */
package unnamed

class ContextActionCoroutine(
    private val observer: UserObserver,
    private val listener: ViewModelContext,
    private val limit: Int,
    private val batch: ArrayList<Any?>,
    private val progress: ProgressState,
    private val result: Int,
    private val total: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        ContextBatchRunner.runBatch(
            observer.context,
            listener.name,
            limit,
            batch,
            BatchItemAction(progress, batch, observer, listener, result, total)
        )
    }
}
