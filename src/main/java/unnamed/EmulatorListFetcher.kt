/*
 * Imports three artifacts from the same uri through the repository, each method tagging its import
 * with a different sync source.
 */
package unnamed

import android.net.Uri

internal class EmulatorListFetcher(
    private val repository: UpdateRepository,
    private val uri: Uri
) {
    suspend fun fetchEmulators() {
        repository.importArtifact(SyncSource.EmuladoresJson, uri)
    }

    suspend fun fetchStarterPack() {
        repository.importArtifact(SyncSource.StarterPack, uri)
    }

    suspend fun fetchSupportedEmulators() {
        repository.importArtifact(SyncSource.SupportedEmulatorsJson, uri)
    }
}
