/*
 * Writes one boolean setting to the repository's store, choosing the setter from the integer mode;
 * each invoke call applies that one write.
 */
package unnamed

internal class FetchModeCoroutine(
    private val repository: MetricsRepository,
    private val enabled: Boolean,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        val td = repository.store
        when (mode) {
            0 -> td.setSoundEnabled(enabled)
            1 -> td.setMusicEnabled(enabled)
            2 -> td.setAnimationsEnabled(enabled)
            3 -> td.setClockEnabled(enabled)
            // Mode 4 drives two settings, so compact grid and compact labels both take the same
            // value from this call.
            4 -> {
                td.setCompactGridEnabled(enabled)
                td.setCompactLabelsEnabled(enabled)
            }
            5 -> td.setHapticsEnabled(enabled)
            else -> td.setRefreshMode(
                if (enabled) {
                    // Any other mode, such as 6 or -1, sets the refresh mode instead: true picks
                    // WiiSu, false picks Standard.
                    RefreshMode.WiiSu
                } else {
                    RefreshMode.Standard
                },
            )
        }
    }
}
