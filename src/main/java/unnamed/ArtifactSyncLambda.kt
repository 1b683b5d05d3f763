/*
 * Runs one of four coroutine bodies, chosen by the secondary constructor that built the object,
 * and each constructor sets only the lateinit fields its own body reads. The first body launches
 * one fetch coroutine per spec and gathers their indexed results from a shared channel into an
 * array of latest values, passing it to the handler once every slot is filled. The second fetches
 * and stores the starter pack and the emulator lists during onboarding, and shows a message on
 * failure. The third forwards its fields to syncSourceEntry, and the fourth filters media
 * requests.
 */
package unnamed

import android.util.Log
import com.calnovik.R
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Coroutine body shared by several callers; [kind] selects which one runs:
 * 0 combines the latest values of [specs], 1 runs the onboarding artifact sync,
 * 2 syncs a single source and 3 keeps the media requests that are still missing.
 */
class ArtifactSyncLambda private constructor(private val kind: Int) {
    /**
     * Reading any of these fields in a body whose constructor did not set it throws
     * UninitializedPropertyAccessException, so a body may only touch the fields set by its own
     * constructor.
     */
    private lateinit var catalog: CatalogViewModel
    private lateinit var configStore: ConfigStore
    private lateinit var results: LinkedHashMap<*, *>
    private lateinit var session: SyncSession
    private lateinit var cache: RetroAchievementsRepository
    private var index = 0
    private lateinit var listener: ProgressListener
    private lateinit var counter: AtomicInteger
    private var total = 0
    private lateinit var text: String
    private lateinit var requests: List<MediaRequest>
    private lateinit var emulatorRepository: EmulatorRepository
    private lateinit var config: BootstrapConfig
    private lateinit var callback: ActionCallback
    private lateinit var handler: ActionHandler
    private lateinit var specs: Array<ArtifactSpec>

    /**
     * Builds kind 2, whose nine arguments are later passed unchanged and in the same order to
     * syncSourceEntry.
     */
    constructor(
        configStore: ConfigStore,
        results: LinkedHashMap<*, *>,
        session: SyncSession,
        cache: RetroAchievementsRepository,
        index: Int,
        listener: ProgressListener,
        counter: AtomicInteger,
        total: Int,
        text: String,
    ) : this(2) {
        this.configStore = configStore
        this.results = results
        this.session = session
        this.cache = cache
        this.index = index
        this.listener = listener
        this.counter = counter
        this.total = total
        this.text = text
    }

    /**
     * Builds kind 0. Specs decides the slot count, and callback and handler are called from
     * combineSpecs.
     */
    constructor(
        config: BootstrapConfig,
        callback: ActionCallback,
        handler: ActionHandler,
        specs: Array<ArtifactSpec>,
    ) : this(0) {
        this.specs = specs
        this.callback = callback
        this.handler = handler
        this.config = config
    }

    constructor(catalog: CatalogViewModel) : this(1) {
        this.catalog = catalog
    }

    constructor(requests: List<MediaRequest>, emulatorRepository: EmulatorRepository) : this(3) {
        this.requests = requests
        this.emulatorRepository = emulatorRepository
    }

    /**
     * Any kind other than 0, 1 or 2 falls through to the missing-media filter, but only kind 3
     * sets the fields that filter reads.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> combineSpecs(scope)
        1 -> invokeOnboardingSync()
        2 -> invokeSyncSource()
        else -> invokeFilterMissing()
    }

    /**
     * Collects every spec concurrently and hands the latest value of each one to [handler]
     * once all of them have produced at least one value.
     */
    private suspend fun combineSpecs(scope: CoroutineScope): Any? {
        val size = specs.size
        // With no specs, nothing is launched and the handler is never called.
        if (size == 0) return Unit
        val latest = arrayOfNulls<Any?>(size)
        // MISSING_VALUE marks a slot that has not yet produced a value, and absent counts how many
        // such slots remain.
        latest.fill(MISSING_VALUE, 0, size)
        // The buffer holds one element per spec.
        val channel = Channel<IndexedValue<Any?>>(size)
        val remaining = AtomicInteger(size)
        for (slot in 0 until size) {
            scope.launch { ArtifactFetchLambda(specs, slot, remaining, channel).invoke(this) }
        }
        // Each slot records the round in which it was last written. The Byte round counter wraps
        // around, and it is only compared for equality with the current round.
        val lastEpoch = ByteArray(size)
        var absent = size
        var epoch: Byte = 0
        while (true) {
            epoch++
            var element = channel.receiveCatching().getOrNull() ?: break
            // Drain what is already buffered, but stop once a slot repeats within this epoch.
            while (true) {
                val slot = element.index
                val previous = latest[slot]
                latest[slot] = element.value
                // This decrements only the first time a slot is filled. For example, with three
                // specs, absent goes 3, 2, 1, 0 no matter how often a slot repeats.
                if (previous === MISSING_VALUE) absent--
                if (lastEpoch[slot] == epoch) break
                lastEpoch[slot] = epoch
                element = channel.tryReceive().getOrNull() ?: break
            }
            // Once all slots are filled, the handler runs again after every drained batch.
            if (absent == 0) {
                // A non-null target receives a copy, and it must hold at least size elements. A
                // null target means the handler gets the live array, which later batches
                // overwrite.
                val target = callback.invoke()
                if (target == null) {
                    handler.invoke(config, latest)
                } else {
                    latest.copyInto(target)
                    handler.invoke(config, target)
                }
            }
        }
        return Unit
    }

    /**
     * Sync emulator catalog and starter-pack artifacts during onboarding bootstrap.
     */
    private suspend fun invokeOnboardingSync(): Any? {
        val vm = catalog
        val gr = EmulatorSource.SupportedEmulatorsJson
        val emu = EmulatorSource.EmuladoresJson
        // Any exception the nested steps do not catch is logged here, and the failure message is
        // shown. The return at 144 leaves the whole function with only the no-internet message
        // shown.
        runCatching {
            // A failure to prepare the asset root is only logged, and the sync goes on.
            runCatching { vm.ensureAssetRoot() }.exceptionOrNull()?.let { error ->
                Log.w("OnboardingPrep", "Asset root not ready for artifact sync", error)
            }

            if (!vm.hasInternet()) {
                Log.i("OnboardingPrep", "Bootstrap artifact sync skipped: no internet")
                vm.showSyncMessage(R.string.onboarding_artifact_sync_no_internet)
                return Unit
            }

            var failed = false
            var emulatorsUpdated = false

            runCatching {
                // The SyncResultFactory outcome is neither a success nor a failure, so it leaves
                // failed unchanged.
                when (val outcome = vm.syncRepository.fetch(EmulatorSource.StarterPack)) {
                    is SyncOutcome.Success -> {
                        // Any install result other than ArtifactApplied counts as a failure, as
                        // does a Skipped fetch.
                        if (vm.syncRepository.installStarterPack(outcome.payload) is ArtifactApplied) {
                            // A failure while recording the sync day is ignored.
                            runCatching {
                                vm.settings.setStarterPackSyncDay(LocalDate.now(ZoneId.systemDefault()).toEpochDay())
                            }
                        } else {
                            failed = true
                        }
                    }
                    is SyncOutcome.Skipped -> failed = true
                    SyncResultFactory -> Unit
                }
            }.exceptionOrNull()?.let { error ->
                failed = true
                Log.w("OnboardingPrep", "Starter pack sync failed", error)
            }

            runCatching {
                // The emulator list follows the same pattern, and a successful store is what
                // allows the refresh at 196.
                when (val outcome = vm.syncRepository.fetch(emu)) {
                    is SyncOutcome.Success -> {
                        if (vm.syncRepository.store(emu, outcome.payload) is ArtifactApplied) {
                            emulatorsUpdated = true
                        } else {
                            failed = true
                        }
                    }
                    is SyncOutcome.Skipped -> failed = true
                    SyncResultFactory -> Unit
                }
            }.exceptionOrNull()?.let { error ->
                failed = true
                Log.w("OnboardingPrep", "emuladores.json sync failed", error)
            }

            // Errors of the supported-emulators sync do not affect the outcome.
            runCatching {
                // Only a Success outcome is stored, and the store result is ignored.
                val outcome = vm.syncRepository.fetch(gr)
                if (outcome is SyncOutcome.Success) {
                    vm.syncRepository.store(gr, outcome.payload)
                }
            }

            if (emulatorsUpdated) {
                runCatching { vm.emulatorStore.refresh() }
            }

            // The failure message is shown at most once, covering both the starter pack and the
            // emulator list steps.
            if (failed) {
                vm.showSyncMessage(R.string.onboarding_artifact_sync_failed)
            } else {
                Log.i("OnboardingPrep", "Bootstrap artifact sync complete")
            }
        }.exceptionOrNull()?.let { error ->
            Log.w("OnboardingPrep", "Bootstrap artifact sync error", error)
            vm.showSyncMessage(R.string.onboarding_artifact_sync_failed)
        }
        return Unit
    }

    private suspend fun invokeSyncSource(): Any? {
        syncSourceEntry(configStore, results, session, cache, index, listener, counter, total, text)
        return Unit
    }

    /**
     * Returns the requests whose media is not present yet.
     */
    private suspend fun invokeFilterMissing(): Any? = buildList {
        for (request in requests) {
            val type = request.type
            val game = request.game
            // The media kind is chosen by enum ordinal, so reordering the constants of the type's
            // enum changes which check runs. An ordinal above 5 counts as absent, so such a
            // request is always kept.
            val present = when (type.ordinal) {
                0 -> emulatorRepository.hasMediaFile(game)
                1 -> emulatorRepository.hasMediaFolder(game)
                2 -> emulatorRepository.hasArtwork(game, FillGapsCallback.Title)
                3 -> emulatorRepository.hasArtwork(game, FillGapsCallback.Icon)
                4 -> emulatorRepository.hasArtwork(game, FillGapsCallback.Hero)
                5 -> emulatorRepository.hasArtwork(game, FillGapsCallback.Slide)
                else -> false
            }
            // The kept requests stay in their input order, and duplicates are kept as well.
            if (!present) {
                add(request)
            }
        }
    }
}
