/*
 * Runs bulk delete and bulk download for the ROM ids resolved for a platform and reports the
 * outcome as a user message. Both functions follow the same order. They resolve the ids, then show
 * a "none" message and stop if nothing resolved. Otherwise they run the repository call on the
 * repository's own dispatcher. Finally they pick one localized message from the result counts.
 */
package unnamed

import com.calnovik.R
import kotlinx.coroutines.withContext

object RomBulkActionCoroutine {

    suspend fun deleteAll(
        config: HomeConfig,
        platform: String,
        roms: List<Long>
    ) {
        // An empty result here means the repository is never called.
        val resolved = HomeConfig.resolveRoms(config, platform, roms)
        if (resolved.isEmpty()) {
            val none = config.context.getString(R.string.romm_delete_all_none)
            config.showMessage(none)
            return
        }

        val repository = config.romRepository
        val deleteResult = withContext(repository.dispatcher) {
            repository.deleteRoms(resolved)
        }

        // A delete that removes nothing shows the same message as an empty selection.
        val message = when {
            deleteResult.deletedCount > 0 -> {
                config.context.getString(R.string.romm_delete_all_success, deleteResult.deletedCount)
            }
            else -> {
                config.context.getString(R.string.romm_delete_all_none)
            }
        }

        config.showMessage(message)
    }

    suspend fun downloadAll(
        config: HomeConfig,
        platform: String,
        roms: List<Long>
    ) {
        val resolved = HomeConfig.resolveRoms(config, platform, roms)
        if (resolved.isEmpty()) {
            val none = config.context.getString(R.string.romm_download_all_no_roms)
            config.showMessage(none)
            return
        }

        val repository = config.romRepository
        val result = withContext(repository.dispatcher) {
            repository.queueDownloads(resolved)
        }

        // Branches are checked top to bottom, and the first match wins. For example, queuedCount 3
        // with requestedCount 5 shows the queued message with 3 and 5, even if other downloads
        // failed or lacked storage.
        val message = when {
            result.queuedCount > 0 -> {
                config.context.getString(
                    R.string.romm_download_all_queued,
                    result.queuedCount,
                    result.requestedCount
                )
            }
            // Lack of storage is reported ahead of already-downloaded items or an error text.
            result.insufficientStorageCount > 0 -> {
                config.context.getString(R.string.romm_download_all_insufficient_storage)
            }
            // "Already downloaded" is shown only when nothing failed. With failures present, the
            // error text or the fallback message is used instead.
            result.alreadyDownloadedCount > 0 && result.failedCount == 0 -> {
                config.context.getString(R.string.romm_download_all_already_downloaded)
            }
            !result.errorMessage.isNullOrBlank() -> {
                config.context.getString(R.string.romm_launch_download_error, result.errorMessage)
            }
            else -> {
                config.context.getString(R.string.romm_download_all_no_work)
            }
        }

        config.showMessage(message)
    }
}
