/*
 * Runs one of four settings-driven refresh sequences as a resumable suspend block, chosen by
 * switchingField. Variants 0 and 1 read the first settings value, sync or refresh artwork, then
 * apply the settings. Variant 2 scans the library, reloads the settings, syncs artwork, applies
 * the settings, optionally runs remote sync, and sets the refresh flags. Variant 3 exports
 * shortcuts for the platforms of settings given at construction. invoke builds a fresh copy
 * through create and starts it; each suspending call stores a resume point in label, and
 * invokeSuspend re-enters with that call's result to continue from there.
 */
package unnamed

class LibraryRefreshJob : SuspendBlock, TwoArgFunction {
    @JvmField
    var label: Int = 0
    @JvmField
    val switchingField: Int
    @JvmField
    val config: HomeConfig
    @JvmField
    var ConfigStore: LauncherSettings? = null

    /**
     * Builds the shortcut-export variant (switchingField 3) with the settings it will read;
     * invokeSuspend dereferences them with !!, so a null settings argument fails when the job
     * runs.
     */
    constructor(config: HomeConfig, settings: LauncherSettings?, completion: TaskContinuation?) : super(2, completion) {
        this.switchingField = 3
        this.config = config
        this.ConfigStore = settings
    }

    /**
     * Builds variant 0, 1 or 2 with no settings; invokeSuspend fills ConfigStore once the settings
     * flow yields a value.
     */
    constructor(config: HomeConfig, completion: TaskContinuation?, switchingField: Int) : super(2, completion) {
        this.switchingField = switchingField
        this.config = config
    }

    /**
     * The first argument is cast to the type each variant expects (a Number for 0, a Boolean for
     * 1, a TaskScope otherwise), but create does not read it, so it only has to pass the cast; a
     * wrong type throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val switchingField = this.switchingField
        val unit = UnitValue.instance
        when (switchingField) {
            0 -> {
                val intValue = (o as Number).toInt()
                return (create(o1 as TaskContinuation, intValue) as LibraryRefreshJob).invokeSuspend(unit)
            }
            1 -> {
                val enabled = o as Boolean
                return (create(o1 as TaskContinuation, enabled) as LibraryRefreshJob).invokeSuspend(unit)
            }
            2 -> {
                val scope = o as TaskScope?
                return (create(o1 as TaskContinuation, scope) as LibraryRefreshJob).invokeSuspend(unit)
            }
            else -> {
                val scope = o as TaskScope?
                return (create(o1 as TaskContinuation, scope) as LibraryRefreshJob).invokeSuspend(unit)
            }
        }
    }

    /**
     * Returns a fresh job with label 0 for the same config and variant, so each invoke starts from
     * the top; only variant 3 carries ConfigStore across, because it is that variant's input.
     */
    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        val switchingField = this.switchingField
        val config = this.config
        return when (switchingField) {
            0 -> LibraryRefreshJob(config, completion, 0)
            1 -> LibraryRefreshJob(config, completion, 1)
            2 -> LibraryRefreshJob(config, completion, 2)
            else -> LibraryRefreshJob(config, ConfigStore, completion)
        }
    }

    /**
     * Each branch is a small state machine: the first entry runs from label 0, and each later
     * entry gets the awaited call's result in o and continues from the label stored before
     * suspending.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val switchingField = this.switchingField
        val unit = UnitValue.instance
        val config = this.config
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (switchingField) {
            0 -> {
                val state = this.label
                var settings: LauncherSettings? = null
                var loaded: Any? = null
                // Label 1 resumes after the first settings value, 2 after the artwork sync, 3
                // after apply and 4 after applySettings; labels 2 and 3 take the settings back
                // from ConfigStore.
                when (state) {
                    0 -> {
                        ResultUtils.throwOnFailure(o)
                        val settingsFlow = (config.settingsRepository as SettingsStore).settings
                        this.label = 1
                        loaded = Extensions.first(settingsFlow, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(o)
                        loaded = o
                    }
                    2, 3 -> {
                        settings = this.ConfigStore
                        ResultUtils.throwOnFailure(o)
                    }
                    4 -> {
                        ResultUtils.throwOnFailure(o)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The later steps are gated by label thresholds so a resumed call skips what
                // already finished: resuming at label 2 skips this block and runs apply, and
                // resuming at 3 goes straight to applySettings.
                if (state <= 1) {
                    settings = loaded as LauncherSettings?
                    val artworkLoader = config.artworkLoader
                    val context = config.context
                    // settings!! throws if the first value from the flow is null.
                    val platforms = settings!!.platforms
                    val options = ArtworkSync.createOptions(context, null, null, false, 6)
                    // Saved before suspending so a resume at label 2 can recover the settings.
                    this.ConfigStore = settings
                    this.label = 2
                    if (ArtworkSync.sync(artworkLoader, context, platforms, false, options, this) === suspended) {
                        return suspended
                    }
                }
                if (state <= 2) {
                    val applier = config.settingsApplier
                    this.ConfigStore = settings
                    this.label = 3
                    if (applier.apply(settings, this) === suspended) {
                        return suspended
                    }
                }
                // The settings are not read again after applySettings resumes, so the slot is
                // cleared before the last suspension.
                this.ConfigStore = null
                this.label = 4
                if (config.applySettings(settings, null, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Same shape as variant 0 without the final applySettings: first settings, then
            // ArtworkLoader.refresh, then apply, with label 3 ending the run.
            1 -> {
                val state = this.label
                var settings: LauncherSettings? = null
                var loaded: Any? = null
                when (state) {
                    0 -> {
                        ResultUtils.throwOnFailure(o)
                        val settingsFlow = (config.settingsRepository as SettingsStore).settings
                        this.label = 1
                        loaded = Extensions.first(settingsFlow, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(o)
                        loaded = o
                    }
                    2 -> {
                        settings = this.ConfigStore
                        ResultUtils.throwOnFailure(o)
                    }
                    3 -> {
                        ResultUtils.throwOnFailure(o)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (state <= 1) {
                    settings = loaded as LauncherSettings?
                    val artworkLoader = config.artworkLoader
                    val platforms = settings!!.platforms
                    this.ConfigStore = settings
                    this.label = 2
                    if (ArtworkLoader.refresh(artworkLoader, platforms, false, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                val applier = config.settingsApplier
                // Cleared because a resume at label 3 only returns unit.
                this.ConfigStore = null
                this.label = 3
                if (applier.apply(settings, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Full refresh. isRefreshing is raised on the first entry only, and the sequence runs
            // inside try so that both flags are reset whether it completes or throws.
            2 -> {
                val refreshed = config.hasRefreshed
                val refreshing = config.isRefreshing
                val state = this.label
                if (state == 0) {
                    ResultUtils.throwOnFailure(o)
                    refreshing.updateState(null, true)
                } else if (state !in 1..8) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var settings: LauncherSettings? = null
                try {
                    var loaded: Any? = null
                    var reloaded: Any? = null
                    // A resume at 1 yields the first settings and a resume at 3 the reloaded
                    // settings; the other labels take the settings back from ConfigStore.
                    when (state) {
                        0 -> {
                            val settingsFlow = (config.settingsRepository as SettingsStore).settings
                            this.label = 1
                            loaded = Extensions.first(settingsFlow, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            ResultUtils.throwOnFailure(o)
                            loaded = o
                        }
                        2 -> {
                            settings = this.ConfigStore
                            ResultUtils.throwOnFailure(o)
                        }
                        3 -> {
                            ResultUtils.throwOnFailure(o)
                            reloaded = o
                        }
                        else -> {
                            settings = this.ConfigStore
                            ResultUtils.throwOnFailure(o)
                        }
                    }
                    if (state <= 1) {
                        settings = loaded as LauncherSettings?
                        val scanner = config.libraryScanner
                        this.ConfigStore = settings
                        this.label = 2
                        if (scanner.scan(this) === suspended) {
                            return suspended
                        }
                    }
                    // reloadSettings returns the settings used from here on, replacing the ones
                    // read from the flow; ConfigStore is cleared first because on a resume at
                    // label 3 the result arrives in o instead.
                    if (state <= 2) {
                        this.ConfigStore = null
                        this.label = 3
                        reloaded = HomeConfig.reloadSettings(config, settings, this)
                        if (reloaded === suspended) {
                            return suspended
                        }
                    }
                    if (state <= 3) {
                        settings = reloaded as LauncherSettings?
                        val artworkLoader = config.artworkLoader
                        val context = config.context
                        val platforms = settings!!.platforms
                        val options = ArtworkSync.createOptions(context, null, null, true, 22)
                        this.ConfigStore = settings
                        this.label = 4
                        if (ArtworkSync.sync(artworkLoader, context, platforms, true, options, this) === suspended) {
                            return suspended
                        }
                    }
                    if (state <= 5) {
                        val applier = config.settingsApplier
                        this.ConfigStore = settings
                        this.label = 6
                        if (applier.apply(settings, this) === suspended) {
                            return suspended
                        }
                    }
                    if (state <= 6) {
                        this.ConfigStore = settings
                        this.label = 7
                        if (config.applySettings(settings, null, this) === suspended) {
                            return suspended
                        }
                    }
                    // Remote sync runs only when the settings have autoSync set; otherwise the
                    // code goes straight to the wallpaper check.
                    if (state <= 7) {
                        if (settings!!.autoSync) {
                            val remoteSync = config.remoteSync
                            this.ConfigStore = settings
                            this.label = 8
                            if (remoteSync.run(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // WallpaperEvent.CHANGED is sent only for a non-null, non-blank wallpaperPath,
                    // while notifySettingsChanged runs either way.
                    val path = settings!!.wallpaperPath
                    if (path != null && !Strings.isBlank(path)) {
                        config.eventBus.send(WallpaperEvent.CHANGED)
                    }
                    HomeConfig.notifySettingsChanged(config, settings)
                } catch (e: Throwable) {
                    refreshed.updateState(null, true)
                    refreshing.updateState(null, false)
                    throw e
                }
                refreshed.updateState(null, true)
                refreshing.updateState(null, false)
                return unit
            }
            else -> {
                // Shortcut export makes one suspending call to ShortcutExporter.export with the
                // platforms of the settings given at construction; a resume at label 1 finishes
                // with unit.
                val state = this.label
                var result: Any? = unit
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(o)
                    val context = config.context
                    // Throws if the job was built without settings.
                    val platforms = this.ConfigStore!!.platforms
                    this.label = 1
                    if (ShortcutExporter.export(context, platforms, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
