/*
 * Downloads IGDB assets for one ROM once a match has been chosen. run picks the storage roots,
 * then resolves and prepares that ROM's asset directories. It hands those directories to
 * repository.downloadAssets and republishes the view model's job state on every progress callback.
 */
package com.calnovik.igdb

import com.calnovik.media.mediaStorageDirectories
import com.calnovik.media.preferredMediaStorageDirectories
import com.calnovik.media.prepareRomAssetDirectories
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.roms.RomItem
import com.calnovik.settings.IgdbCredentials

import java.io.File

internal class ApplySelectionWork(
    private val viewModel: IgdbViewModel,
    private val rom: RomItem,
    private val credentials: IgdbCredentials,
    private val resolvedDetails: IgdbGameDetails,
    private val region: String?,
    private val processed: Int,
    private val total: Int,
) {
    suspend fun run(): List<File> {
        val selectedStorage = viewModel.context.preferredMediaStorageDirectories()
        // The preferred directories win, and the full mediaStorageDirectories list is used only
        // when no preferred one is set.
        val storageDirectories = if (selectedStorage.isNotEmpty()) {
            selectedStorage
        } else {
            viewModel.context.mediaStorageDirectories()
        }
        val assetDirectories = prepareRomAssetDirectories(
            resolveRomAssetDirectories(
                context = viewModel.context,
                rom = rom,
                mediaRoots = storageDirectories,
            ),
        )

        // Progress states keep the batch counters fixed at construction and change only the label,
        // for example "Downloading assets 2/5", so the overall batch count does not move during a
        // download.
        return viewModel.repository.downloadAssets(
            credentials = credentials,
            details = resolvedDetails,
            targetDirectories = assetDirectories,
            onProgress = { done, count ->
                    viewModel.setJobState(
                        IgdbJobState(
                            label = "Downloading assets $done/$count",
                            processed = processed,
                            total = total,
                            currentRomName = rom.displayName,
                            tabLabel = viewModel.jobTabLabel,
                            isActive = true,
                        ),
                    )
                },
            preferredRegion = region,
        )
    }
}
