package unnamed

internal class TimedToggle(
    private val reversed: Boolean,
    private val host: ToggleHost,
    private val durationMs: Long,
) {

    /**
     * Runs over the full configured duration; direction depends only on the reversed flag.
     */
    suspend fun run() = _run(durationMs)

    // Runs the timer from 0 to the delay, or from the delay back to 0 when reversed.
    private suspend fun _run(delayMs: Long) {
        if (!reversed) host.timer.animate(0L, delayMs)
        else host.timer.animate(delayMs, 0L)
    }
}
