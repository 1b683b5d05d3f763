/*
 * Stores an icon URL through insertOrReplaceRetroAchievementsAccount on the store's dispatcher,
 * passing forceRefresh through.
 */
package unnamed

import kotlinx.coroutines.withContext

internal class UrlCheckCoroutine(
    private val config: ConfigHolder,
    private val url: String,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke() {
        val td = config.store as DispatcherDependencies
        // A blank URL, whether empty or only whitespace, skips the write entirely.
        if (url.isNotBlank()) {
            withContext(td.dispatcher) {
                insertOrReplaceRetroAchievementsAccount(
                    PinnedShortcutsUpdate(iconUrl = url),
                    forceRefresh,
                )
            }
        }
    }
}
