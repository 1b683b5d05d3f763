/*
 * Picks one fetch by mode: collecting the update flow, loading startup then data, or waiting for
 * startup readiness before collecting settings changes.
 */
package unnamed

class ResultFetcher(
    val source: ResultSource,
    val mode: Int,
) {
    suspend fun run(): Any? = when (mode) {
        0 -> source.updates.flow.collect(UpdateCollector.DEFAULT)

        1 -> {
            val phase = source.phase
            // A load that is already running is returned as it is.
            if (phase.current() is LoadingPhase) {
                return phase.current()
            }

            try {
                source.loadStartup()
            } catch (error: Throwable) {
                // A failing startup load becomes ErrorResult with code -1 instead of propagating,
                // and load(false) is skipped.
                return ErrorResult(-1, error)
            }
            source.load(false)
        }

        else -> {
            (source.client.startup as StartupSignal).awaitReady()
            FlowBuffers.withCapacity(source.settings().changes, -1).collect(ResultCollector(3, source))
        }
    }
}
