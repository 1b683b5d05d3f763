/*
 * Projects one emitted value into a smaller result and passes it to another BootstrapConfig, with
 * the integer state picking which projection runs. Most branches read a single property of
 * LauncherSettings or HomeUiState, while some bundle several properties into a Triple, CopyResult,
 * SavedColorPalette or FlagsSnapshot. Other branches filter rather than transform: booleans,
 * nulls, and a result type that is either unwrapped or rethrown. Each call casts its input to the
 * type its branch expects, so a state must only be paired with a stream of that type. The delegate
 * is called at most once per value, and a filtered value produces no call.
 */
package unnamed

import org.json.JSONObject

/**
 * Maps each emitted value to the projection selected by [state] and forwards it to [delegate].
 */
class SuspendDispatcher(
    @JvmField val delegate: BootstrapConfig,
    @JvmField val state: Int
) : BootstrapConfig {

    /**
     * The extra argument is discarded, so instances built this way behave exactly like those built
     * with the primary constructor.
     */
    constructor(delegate: BootstrapConfig, extra: Any?, state: Int) : this(delegate, state)

    /**
     * Returns Unit after forwarding on every path except the unrecognised-result path of state 13.
     * A mismatched input type fails at the cast with a ClassCastException before the delegate is
     * reached.
     */
    override suspend fun invokeSuspend(o: Any?): Any? {
        // Any state outside 0 to 27 falls to the final boolean filter, not to an error.
        when (this.state) {
            0 -> {
                val list = (o as LauncherSettings).customCollectionMemberships
                delegate.invokeSuspend(list)
            }
            1 -> {
                val go = o as LauncherSettings
                val p = go.nameKey
                val folderMemberships = go.valueKey
                // The parsed list comes from valueKey, so the Triple carries the key, the raw
                // value and the value parsed from it, in that order.
                val availabilityList = BooleanParser.parse(folderMemberships)
                val triple = Triple(p, folderMemberships, availabilityList)
                delegate.invokeSuspend(triple)
            }
            2 -> {
                // States 2 and 4 run the same projection.
                val romm = (o as LauncherSettings).romm
                delegate.invokeSuspend(romm)
            }
            3 -> {
                // Unlike its neighbours, this branch expects RommSettings, so it belongs after a
                // stream already narrowed to the romm settings (as states 2 and 4 produce).
                val lastSync = BooleanParser.lastSync(o as RommSettings)
                delegate.invokeSuspend(lastSync)
            }
            4 -> {
                val romm = (o as LauncherSettings).romm
                delegate.invokeSuspend(romm)
            }
            5 -> {
                val romBrowserLayoutMode = (o as LauncherSettings).romBrowserLayoutMode
                delegate.invokeSuspend(romBrowserLayoutMode)
            }
            6 -> {
                val collectionValues = (o as Map<*, ResourceState>).values
                // Uses identity comparison against the status object, so an empty map yields
                // false, and one TemporarilyUnavailable entry among many yields true.
                val temporarilyUnavailable = collectionValues.any { it.status === AvailabilityStatus.TemporarilyUnavailable }
                delegate.invokeSuspend(temporarilyUnavailable)
            }
            7 -> {
                val lastLaunchTarget = (o as LauncherSettings).lastLaunchTarget
                delegate.invokeSuspend(lastLaunchTarget)
            }
            8 -> {
                val recentRomLaunchHistory = (o as LauncherSettings).recentRomLaunchHistory
                delegate.invokeSuspend(recentRomLaunchHistory)
            }
            9 -> {
                val tabConfigs = (o as LauncherSettings).tabConfigs
                delegate.invokeSuspend(tabConfigs)
            }
            10 -> {
                val romScanDepth = (o as LauncherSettings).romScanDepth
                delegate.invokeSuspend(romScanDepth)
            }
            11 -> {
                val showHiddenFiles = (o as LauncherSettings).showHiddenFiles
                delegate.invokeSuspend(showHiddenFiles)
            }
            12 -> {
                val go = o as LauncherSettings
                val savedSolidColors = go.savedSolidColors
                val savedTwoStopGradients = go.savedTwoStopGradients
                // Bundles the solid colours and the two-stop gradients into one value so that a
                // change to either list produces a new emission.
                val colorPalette = SavedColorPalette(savedSolidColors, savedTwoStopGradients)
                delegate.invokeSuspend(colorPalette)
            }
            13 -> {
                val b = o as DataResult
                // Failures are rethrown to the collector, and successes are unwrapped so the
                // delegate sees only the inner value.
                when (b) {
                    is FailureResult -> throw b.error
                    is SuccessResult3 -> delegate.invokeSuspend(b.value)
                    else -> {
                        // These two result kinds are handed to CoroutineErrors.fail with the same
                        // message, and anything else goes to CoroutineErrors.unreachable. None of
                        // them reach the delegate.
                        if (b is LookupPathComponent) {
                            CoroutineErrors.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        } else if (b is ErrorMarker) {
                            CoroutineErrors.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        } else {
                            CoroutineErrors.unreachable()
                        }
                        // Reached only if the preceding helper call returns, in which case this
                        // path yields null instead of Unit.
                        return null
                    }
                }
            }
            14 -> {
                val discordIntegration = (o as LauncherSettings).discordIntegration
                delegate.invokeSuspend(discordIntegration)
            }
            15 -> {
                val go = o as LauncherSettings
                val discordIntegration = go.discordIntegration
                val enabled = discordIntegration.enabled
                val showGame = discordIntegration.showGame
                val showLauncherState = discordIntegration.showLauncherState
                val showPlatformTag = discordIntegration.showPlatformTag
                val showTimestamp = discordIntegration.showTimestamp
                val tabConfigs = go.tabConfigs
                // States 15 and 17 build the same snapshot, and states 16 and 18 likewise share
                // one projection.
                val snapshot = FlagsSnapshot(enabled, showGame, showLauncherState, showPlatformTag, showTimestamp, tabConfigs)
                delegate.invokeSuspend(snapshot)
            }
            16 -> {
                val connectionState = (o as DiscordUiState).connectionState
                delegate.invokeSuspend(connectionState)
            }
            17 -> {
                val go = o as LauncherSettings
                val discordIntegration = go.discordIntegration
                val enabled = discordIntegration.enabled
                val showGame = discordIntegration.showGame
                val showLauncherState = discordIntegration.showLauncherState
                val showPlatformTag = discordIntegration.showPlatformTag
                val showTimestamp = discordIntegration.showTimestamp
                val tabConfigs = go.tabConfigs
                val snapshot = FlagsSnapshot(enabled, showGame, showLauncherState, showPlatformTag, showTimestamp, tabConfigs)
                delegate.invokeSuspend(snapshot)
            }
            18 -> {
                val connectionState = (o as DiscordUiState).connectionState
                delegate.invokeSuspend(connectionState)
            }
            19 -> {
                // Drops nulls, so the delegate only ever receives non-null values in this state.
                if (o != null) delegate.invokeSuspend(o)
            }
            20 -> {
                val q2 = o as HomeUiState
                // Pairs the request id with its reason, so a repeated reason under a new id still
                // counts as a distinct value.
                val copy = CopyResult(q2.dismissAppsPopupRequestId, q2.dismissAppsPopupReason)
                delegate.invokeSuspend(copy)
            }
            21 -> {
                // Forwards only false. The final branch is the mirror image and forwards only
                // true.
                if (!(o as Boolean)) delegate.invokeSuspend(o)
            }
            22 -> {
                val q2 = o as HomeUiState
                // Each of these Triples leads with its request id and ends with the reason,
                // mirroring the CopyResult branches.
                val triple = Triple(q2.focusRecoveryRequestId, q2.focusRecoveryReclaimRoot, q2.focusRecoveryReason)
                delegate.invokeSuspend(triple)
            }
            23 -> {
                val q2 = o as HomeUiState
                val triple = Triple(q2.virtualFocusRequestId, q2.virtualFocusDestination, q2.virtualFocusReason)
                delegate.invokeSuspend(triple)
            }
            24 -> {
                val q2 = o as HomeUiState
                val triple = Triple(q2.dismissDialogSystemRequestId, q2.dismissDialogSystemFlag, q2.dismissDialogSystemReason)
                delegate.invokeSuspend(triple)
            }
            25 -> {
                val q2 = o as HomeUiState
                val copy = CopyResult(q2.dismissHomeReorderRequestId, q2.dismissHomeReorderReason)
                delegate.invokeSuspend(copy)
            }
            26 -> {
                val q2 = o as ConfigSource
                // Each override string is read as nullable and parsed by parseKeyMap with a
                // handler that refers to a separate named normalize method for console keys and
                // ROM keys. A stored value of another type fails the cast.
                val consolePathRaw = q2.get(ConfigKeys.consoleOverrides) as String?
                val normalizeConsolePath = KeyNormalizer.parseKeyMap(consolePathRaw, ConsoleEventHandler(1, ConfigKeys.normalizer, KeyNormalizer::class.java, "normalizeConsoleKey", "normalizeConsoleKey(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 12))
                val consolePathTemplateRaw = q2.get(ConfigKeys.romOverrides) as String?
                val normalizeTemplate = KeyNormalizer.parseKeyMap(consolePathTemplateRaw, ConsoleEventHandler(1, ConfigKeys.normalizer, KeyNormalizer::class.java, "normalizeRomKey", "normalizeRomKey(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 13))
                // A missing schema version counts as 0, so unversioned data takes the legacy path.
                // For example, version 1 is migrated while version 2 or higher keeps both maps as
                // parsed.
                val schemaVersionRaw = q2.get(ConfigKeys.schemaVersion) as Int? ?: 0
                val rawOverrides = if (schemaVersionRaw < 2) {
                    KeyNormalizer.migrateLegacy(normalizeConsolePath, normalizeTemplate)
                } else {
                    OverrideMaps(normalizeConsolePath, normalizeTemplate)
                }
                // An absent entry leaves Discord enabled, because the default below is true.
                val discordEnabledRaw = q2.get(ConfigKeys.discordEnabled) as Boolean?
                val discordEnabled = discordEnabledRaw ?: true
                val paletteNameRaw = q2.get(ConfigKeys.paletteName) as String?
                val palette = KeyNormalizer.resolvePalette(paletteNameRaw)
                // Malformed JSON is caught by runCatching and becomes null, just as a missing key
                // does, instead of throwing.
                val accessibilityJson = q2.get(ConfigKeys.accessibilityJson) as String?
                val accessibilityElement = accessibilityJson?.let {
                    val result = runCatching { JSONObject(it) }
                    result.getOrNull()
                }
                // Normalisation is applied only to a non-null result, and a null from fromJson
                // falls back to JsonHolder.DEFAULT.
                val accessibility = KeyNormalizer.fromJson(accessibilityElement)
                    ?.let { KeyNormalizer.normalizeAccessibility(it) }
                    ?: JsonHolder.DEFAULT
                val configResult = ConfigResult(
                    discordEnabled,
                    palette,
                    accessibility,
                    rawOverrides.consoleOverrides,
                    rawOverrides.romOverrides
                )
                // The console and ROM overrides come from whichever path the schema version chose
                // above, so migrated and unmigrated data reach the delegate in the same shape.
                delegate.invokeSuspend(configResult)
            }
            27 -> {
                val activeRomCategoryId = (o as HomeUiState).activeRomCategoryId
                delegate.invokeSuspend(activeRomCategoryId)
            }
            else -> {
                // Forwards only true, so a false value is swallowed.
                if (o as Boolean) delegate.invokeSuspend(o)
            }
        }
        // Every branch except the unrecognised-result path of state 13 ends here, whether or not
        // the delegate was called.
        return Unit
    }
}
