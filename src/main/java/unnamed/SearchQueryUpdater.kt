/*
 * Passes search text and hint to the repository, and two paths turn a blank or trimmed-empty hint
 * into null.
 */
package unnamed

class SearchQueryUpdater(
    private val config: HomeConfig,
    private val text: String,
    private val hint: String?,
) {
    suspend fun runWithText() = config.repository.saveSearchText(text, hint)

    suspend fun runWithHint() = config.repository.saveSearchHint(text, hint?.trim()?.takeIf { it.isNotEmpty() })

    suspend fun runSearch() = config.repository.setSearchQuery(text, hint)

    suspend fun runPlatform() {
        val normalized = text.trim()
        // Platform search updates only when the trimmed text passes isPlatformId.
        if (normalized.isPlatformId()) {
            config.repository.updatePlatformSearch(hint?.trim()?.takeIf { it.isNotEmpty() }, normalized)
        }
    }
}
