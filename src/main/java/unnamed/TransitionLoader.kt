/*
 * Loads a transition through FilterMatcher and records it in shared Compose state, skipping work
 * when the catalog or version is missing or that version is already shown.
 */
package unnamed

/**
 * Loads the transition for [metadataVersion] unless it is already shown,
 * marking [isLoading] while the load runs.
 */
class TransitionLoader(
    private val indexVersion: Int,
    private val catalogUrl: String?,
    private val metadataVersion: Any?,
    private val cacheRoot: CredentialsSpec,
    private val providers: SlotMap,
    private val currentEntries: Float,
    private val downloadProgress: UnitCallback,
    private val shownTransition: androidx.compose.runtime.MutableState<Any?>,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val loadedCount: androidx.compose.runtime.MutableState<Float?>,
) {
    suspend fun run() {
        if (catalogUrl == null || metadataVersion == null || shownTransition.value == metadataVersion) return
        isLoading.value = true
        try {
            // Progress is reported into loadedCount through a StepLambda.
            FilterMatcher.loadTransition(
                cacheRoot = cacheRoot,
                catalogUrl = catalogUrl,
                providers = providers,
                onProgress = StepLambda(indexVersion + 5, loadedCount),
                currentEntries = currentEntries,
            )
            // Set only after a successful load, so a failed load is retried on the next run.
            shownTransition.value = metadataVersion
        } finally {
            // Runs even when the load throws, so loading is cleared and the callback still
            // receives metadataVersion.
            isLoading.value = false
            downloadProgress(metadataVersion)
        }
    }
}
