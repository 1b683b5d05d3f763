/*
 * Warms image caches and saves an item layout for the home screen. A category preload runs three
 * steps: platform icons at a fixed size, title artwork at the requested size, then icons for the
 * category's roms. Each rom icon is found from a cached name, a stored icon, the icon cache or,
 * for romm sources, a remote cover URL, and local files go through preloadFile.
 * TransitionEffectFlusher applies queued transition effects after a frame once the pager has
 * settled.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.withFrameNanos
import java.io.File

class ItemLayoutSaver(
    private val config: HomeConfig,
    private val itemId: String,
    private val width: Int,
    private val height: Int,
    private val offsetX: Float?,
    private val offsetY: Float?,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // The fourth argument is always null here, and the other values pass through unchanged.
        config.repository.saveItemLayout(itemId, width, height, null, offsetX, offsetY, enabled)
    }
}

class PlatformIconPreloader(
    private val request: PlatformCategory,
    private val context: Context,
    private val batchEnabled: Boolean,
    private val width: Int,
    private val height: Int,
    private val iconSets: Map<String, List<RomItem>>,
) {
    suspend fun preloadCategory() {
        // The slug is used when present, else the id, and the first candidate, or the name when
        // there are none, is the primary icon name.
        val names = PlatformIconSources.candidateNames(request.slug ?: request.id, null, request.name)
        // Platform icons are preloaded at a fixed 512 by 512, whatever width and height were
        // passed in.
        PlatformIconLoader.preloadIcons(
            context,
            names.firstOrNull() ?: request.name,
            request.slug,
            names,
            batchEnabled,
            512,
            512,
            "category-platform",
        )

        // Title artwork for the platform HUD, sized to the requested width and height.
        val titleName = names.firstOrNull() ?: request.name
        val applicationContext = context.applicationContext
        val searchRoots = PlatformIconSources.searchRoots(applicationContext, "PlatformIconLoader")
        val titleNames = PlatformIconLoader.iconNames(titleName, request.slug, names)
        // With no title names there is nothing to look up, and a missing title file also skips
        // this step.
        if (titleNames.isNotEmpty()) {
            val titleFile = PlatformIconLoader.findIcon(applicationContext, titleNames, searchRoots, batchEnabled).file
            if (titleFile != null) {
                titleNames.joinToString()
                ImageCache.ensureConverted(applicationContext, titleFile, ImageKind.Title, "platform-title-preload")
                val converted = ImageCache.convertedFile(applicationContext, titleFile, ImageKind.Title)
                // Modification time, byte length and target size are all in the key, so a replaced
                // file or a new width or height gives a new key instead of a stale image.
                val titleKey = "platform-title-" + CacheKeys.cacheKey(
                    titleFile,
                    converted,
                    ImageKind.Title,
                    titleFile.lastModified(),
                    titleFile.length(),
                    width,
                    height,
                    "platform-hud-title",
                )
                val titleRequest = ImageRequests.build(
                    applicationContext,
                    ImageRequestSpec(converted, titleKey, titleKey, width, height),
                )
                ImageLoaders.get(applicationContext).execute(titleRequest)
            }
        }

        // A category id with no entry in iconSets preloads no rom icons.
        preloadIcons(iconSets[request.id] ?: emptyList())
    }

    /**
     * Each rom is tried in order: cached asset name, remembered stored icon, icon cache lookup,
     * then a remote cover for romm roms, and only a local file found this way reaches preloadFile
     * as non-null.
     */
    fun preloadIcons(entries: List<RomItem>) {
        // Only the first eight roms are preloaded.
        entries.take(8).forEach { rom ->
            val applicationContext = context.applicationContext
            val cacheName = RomAssetUtils.cachedName(rom)
            val file: File?
            if (cacheName != null) {
                file = StorageLocation.resolve(applicationContext, cacheName)
            } else {
                IconFileHelper.clearIcons()
                val stored = RomIconStore.find(applicationContext, rom)
                if (stored != null) {
                    val storedFile = stored.toFile()
                    // A remembered path whose file no longer exists is forgotten by remembering
                    // null, and the rom gets no file on this pass.
                    if (storedFile.isFile) {
                        file = storedFile
                    } else {
                        RomIconStore.remember(applicationContext, rom, null)
                        file = null
                    }
                } else {
                    val baseKey = rom.platformId + "|" + rom.gameId + "|" + rom.fileName
                    val sources = RomIconSources.forRom(applicationContext, rom)
                    // For example platformId snes, gameId 12, fileName a.sfc and epoch 3 give
                    // snes|12|a.sfc|epoch:3, so bumping the refresh epoch stops earlier cache
                    // entries from matching.
                    val cacheKey = baseKey + "|epoch:" + IconRefresh.epoch().value
                    val candidates = sources.candidates()
                    val cachedFile = RomAssetUtils.iconCache.resolve(applicationContext, cacheKey, candidates).file
                    if (cachedFile == null) {
                        if (rom.sourceType == "romm") {
                            // A blank or whitespace-only cover URL counts as absent, so nothing is
                            // marked or requested.
                            val coverUrl = rom.coverUrl?.trim()?.takeIf { it.isNotBlank() }
                            if (coverUrl != null) {
                                RemoteCoverTracker.get(applicationContext).markRequested(rom)
                                val remoteKey = RomAssetUtils.remoteIconKey(rom.id, coverUrl, null, null, null)
                                val coverRequest = ImageRequests.build(
                                    applicationContext,
                                    ImageRequestSpec(
                                        coverUrl,
                                        RomAssetUtils.memoryKey(remoteKey),
                                        RomAssetUtils.memoryKey(remoteKey),
                                        null,
                                        null,
                                    ),
                                )
                                ImageLoaders.get(applicationContext).enqueue(coverRequest)
                            }
                        } else {
                            RomIconStore.remember(applicationContext, rom, null)
                        }
                        // The remote cover is only queued, so preloadFile receives null for this
                        // rom and returns at once.
                        file = null
                    } else {
                        RomIconStore.remember(applicationContext, rom, cachedFile)
                        file = cachedFile
                    }
                }
            }
            preloadFile(file)
        }
    }

    fun preloadFile(file: File?) {
        // A null input, and below it a path that is not a regular file, return without building a
        // request.
        if (file == null) return
        val applicationContext = context.applicationContext.applicationContext
        if (!file.isFile) return
        IconFileHelper.clearIcons()

        var iconFile: File = file
        // Conversion runs only when it is enabled and the file is not already optimized, and the
        // request then points at the converted file.
        if (IconSettings.convertEnabled() && !ImageFormats.isOptimized(iconFile)) {
            IconFileHelper.prepareIcon(applicationContext, iconFile)
            iconFile = ImageCache.convertedFile(applicationContext, iconFile, ImageKind.Icon)
        }
        val stableKey = RomAssetUtils.iconKey(iconFile, iconFile.lastModified(), null, null, null)
        val request = ImageRequests.build(
            applicationContext,
            ImageRequestSpec(
                iconFile,
                RomAssetUtils.memoryKey(stableKey),
                RomAssetUtils.memoryKey(stableKey),
                null,
                null,
            ),
        )
        ImageLoaders.get(applicationContext).enqueue(request)
    }
}

class TransitionEffectFlusher(
    private val ticket: TransitionTicket,
    private val controller: TransitionController,
    private val pager: PagerStateHolder,
    private val suppressed: Boolean,
    private val expectedEpoch: Int,
    private val onFlushed: () -> Unit,
) {
    suspend fun run() {
        val pending = controller.pendingEffects
        // An invalid ticket or an empty queue returns before waiting a frame.
        if (!ticket.isValid() || pending.size == 0) return
        // Waits one frame, then reads the epoch up to which queued effects are applied.
        withFrameNanos { }
        val epoch = ticket.epoch
        // After the frame wait, the ticket must still be valid, the pager must sit on its target
        // index, the flush must not be suppressed, the epoch must equal expectedEpoch and one
        // effect must be due, or nothing is applied and onFlushed is not called.
        if (ticket.isValid() && pager.currentIndex() == pager.targetIndex.value && !suppressed && epoch == expectedEpoch &&
            pending.any { it.epoch <= epoch }
        ) {
            val due = pending.filter { it.epoch <= epoch }
            // Effects are applied in queue order, and only those queued at or before the epoch
            // read after the frame wait.
            if (due.isNotEmpty()) {
                for (effect in due) {
                    val state = controller.state
                    // Dispatch is by enum ordinal, so reordering the kind enum changes the
                    // branches: 0 clears focus, 1 hides the panel and resets its scale and press
                    // state, 2 and 3 do nothing, 4 hides the overlay.
                    when (effect.kind.ordinal) {
                        0 -> {
                            state.focusTarget.value = null
                            state.focusAnchor.value = null
                        }
                        1 -> {
                            controller.dismissPanel()
                            state.panelVisible.value = false
                            state.panelScale.value = 1.0f
                            state.panelPressed.value = false
                            if (effect.clearsPanel) {
                                state.panelTarget.value = null
                                state.panelAnchor.value = null
                                state.panelSource.value = null
                                resetPanelState(state)
                            }
                        }
                        2, 3 -> Unit
                        4 -> {
                            state.overlayTarget.value = null
                            state.overlayVisible.value = false
                            state.overlayScale.value = 1.0f
                            state.overlayPressed.value = false
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Removal repeats the epoch test, so effects queued for a later epoch stay
                // pending.
                pending.removeAll { it.epoch <= epoch }
            }
            onFlushed()
        }
    }
}
