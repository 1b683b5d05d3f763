/*
 * Runs launcher placement across an internal and an external display as a state machine. dispatch
 * reads the current ProcessState and runs the pure reduce function inside repo.update. It then
 * compares the previous and next states and fires only the Effects whose inputs changed:
 * keep-alive, the accessibility watcher, display mode and recomposition. It logs every event.
 * reduce hands each Event to a helper, then recomputes keepAliveRunning, drops the baseline when
 * no restore is pending, and forces both panes onto one side when the Thor base mode is 1 or 2.
 */
package com.calnovik.launcher.dualdisplay

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

/**
 * Feeds dual-display events through [reduce], stores the result in [ProcessStateRepo] and runs the
 * [Effects] the change calls for.
 */
@Singleton
class DualDisplayStateMachine @Inject constructor(
    private val repo: ProcessStateRepo,
    private val effects: Effects,
    private val context: Context,
) {
    val state: StateFlow<ProcessState> = repo.state

    fun dispatch(event: Event) {
        // The snapshot must be taken before update, because every effect below fires on a
        // difference between previous and next.
        val previous = repo.current()
        // The clock and package name are passed in, so reduce depends only on its arguments.
        val next = repo.update { reduce(it, event, System.currentTimeMillis(), context.packageName) }
        if (next.keepAliveRunning != previous.keepAliveRunning) {
            effects.ensureKeepAlive(next.keepAliveRunning)
        }
        // The watcher is needed only while at least one side awaits a launcher return, so it is
        // toggled on transitions rather than on every event.
        val awaitingReturn = next.pendingRestoreInternal != null || next.pendingRestoreExternal != null
        val wasAwaitingReturn = previous.pendingRestoreInternal != null || previous.pendingRestoreExternal != null
        if (awaitingReturn != wasAwaitingReturn) {
            effects.ensureAccessibilityWatcher(awaitingReturn)
        }
        val effectiveMode = next.thorDisplayModeTempOverride ?: next.thorDisplayModeBase
        val previousMode = previous.thorDisplayModeTempOverride ?: previous.thorDisplayModeBase
        // An explicit selection reapplies the mode even when it is unchanged, e.g. reselecting
        // mode 2 while 2 is active; otherwise the effective value (override first, then base) must
        // change.
        if (event is Event.ThorDisplayModeSelected || effectiveMode != previousMode) {
            effects.applyThorDisplayMode(effectiveMode)
        }
        // A placement change moves panes between screens, so both surfaces recompose.
        if (next.desiredPlacement != previous.desiredPlacement) {
            effects.requestMainRecompose()
            effects.requestSecondaryRecompose()
        }
        effects.log("$event -> home=${next.desiredPlacement.homeOn} detail=${next.desiredPlacement.detailOn}")
    }
}

/**
 * Returns the next state without side effects; the tail steps after the when run for every event,
 * including the pause events that change nothing themselves.
 */
internal fun reduce(
    state: ProcessState,
    event: Event,
    nowMs: Long,
    launcherPackage: String
): ProcessState {
    var next = state

    when (event) {
        is Event.SystemModeDetected -> {
            // Once detected as enabled, system secondary home stays enabled, since a later false
            // is ORed with the stored true; Presentation is used for the external side exactly
            // when it is off.
            val systemEnabled = event.enabled || state.systemSecondaryHomeEnabled
            next = next
                .clearTemporarySwap()
                .copy(
                    systemSecondaryHomeEnabled = systemEnabled,
                    usingPresentationExternal = !systemEnabled
                )
        }
        is Event.ThorModeChanged -> {
            next = next
                .clearTemporarySwap()
                .copy(thorMode = event.enabled)
            // Reset to the default only when no launch is in flight and no baseline is saved, so a
            // pending return still restores the layout it expects.
            if (
                next.pendingRestoreInternal == null &&
                    next.pendingRestoreExternal == null &&
                    next.baselinePlacement == null
            ) {
                next = next.copy(desiredPlacement = effectiveDefaultPlacement(next))
            }
        }
        is Event.AppLaunched -> {
            next = next.clearTemporarySwap()
            next = reduceAppLaunched(next, event, nowMs)
        }
        is Event.TopChanged -> {
            next = next.clearTemporarySwap()
            next = reduceTopChanged(next, event.displaySide, event.topPkg, launcherPackage)
        }
        is Event.MainResumed -> next = reduceTopChanged(next, DisplaySide.INTERNAL, launcherPackage, launcherPackage)
        is Event.SecondaryResumed -> next = reduceTopChanged(next, DisplaySide.EXTERNAL, launcherPackage, launcherPackage)
        is Event.HomePressed -> {
            next = next.clearTemporarySwap()
            // Home pressed on a side whose launch is awaiting return is kept as the last Home side,
            // which that return falls back to when no split baseline is saved.
            val pressedPending = when (event.displaySide) {
                DisplaySide.INTERNAL -> next.pendingRestoreInternal
                DisplaySide.EXTERNAL -> next.pendingRestoreExternal
            }
            if (pressedPending != null) next = next.copy(lastHomePressedDisplay = event.displaySide)
            // With nothing pending, Home snaps back to the mode's default layout.
            if (next.pendingRestoreInternal == null && next.pendingRestoreExternal == null) {
                val nextDefault = effectiveDefaultPlacement(next)
                if (next.desiredPlacement != nextDefault) {
                    next = next.copy(desiredPlacement = nextDefault)
                }
            }
        }
        Event.MainPaused -> Unit
        Event.SecondaryPaused -> Unit
        // The swap is not cleared first here, because this event toggles it.
        Event.TemporarySwapPressed -> next = reduceTemporarySwapPressed(next)
        is Event.ThorDisplayModeSelected -> {
            next = next.clearTemporarySwap()
            next = reduceThorDisplayModeSelected(next, event.mode)
        }
        is Event.ThorTemporaryDisplayModeOverrideForLaunch -> {
            next = next.clearTemporarySwap()
            next = reduceThorTemporaryOverride(next, event.mode, event.owner)
        }
    }

    // The tail order matters: keep-alive reads the final pending and placement fields, and the
    // fixed-mode enforcement comes last so it overrides any helper's placement.
    next = next.copy(keepAliveRunning = computeKeepAliveRunning(next, launcherPackage))
    next = next.clearBaselineIfIdle()
    return next.enforceThorBaseDisplayModePlacement()
}

/**
 * Swapping is ignored while any launch awaits return, or when Home and detail share a side, since
 * there is nothing to swap. Otherwise it toggles: the first press flips the sides and remembers
 * the old placement; the second press restores it. swapEpoch rises on each toggle.
 */
private fun reduceTemporarySwapPressed(state: ProcessState): ProcessState {
    if (state.pendingRestoreInternal != null || state.pendingRestoreExternal != null) return state

    val hasSplitPlacement = state.desiredPlacement.homeOn != state.desiredPlacement.detailOn
    if (!hasSplitPlacement) return state

    val nextEpoch = state.swapEpoch + 1

    return if (state.temporarySwapActive) {
        state.copy(
            desiredPlacement = state.swapReturnPlacement ?: effectiveDefaultPlacement(state),
            temporarySwapActive = false,
            swapReturnPlacement = null,
            swapEpoch = nextEpoch
        )
    } else {
        state.copy(
            desiredPlacement = Placement(
                homeOn = state.desiredPlacement.detailOn,
                detailOn = state.desiredPlacement.homeOn
            ),
            temporarySwapActive = true,
            swapReturnPlacement = state.desiredPlacement,
            swapEpoch = nextEpoch
        )
    }
}

/**
 * Any other event cancels an active swap and restores the remembered placement; unlike the second
 * press, swapEpoch is left unchanged.
 */
private fun ProcessState.clearTemporarySwap(): ProcessState {
    if (!temporarySwapActive) return this
    return copy(
        desiredPlacement = swapReturnPlacement ?: effectiveDefaultPlacement(this),
        temporarySwapActive = false,
        swapReturnPlacement = null
    )
}

private fun reduceThorDisplayModeSelected(
    state: ProcessState,
    mode: Int
): ProcessState {
    // Out-of-range modes are clamped, e.g. 5 becomes 2 and -1 becomes 0. Selecting a base mode
    // also discards any temporary override.
    val sanitized = mode.coerceIn(0, 2)
    val withMode = state.copy(
        thorDisplayModeBase = sanitized,
        thorDisplayModeTempOverride = null,
        thorDisplayModeOverrideOwner = null
    )
    return when (sanitized) {
        1 -> withMode.copy(desiredPlacement = setHomeAndDetailOn(DisplaySide.INTERNAL))
        2 -> withMode.copy(desiredPlacement = setHomeAndDetailOn(DisplaySide.EXTERNAL))
        else -> withMode.copy(desiredPlacement = effectiveDefaultPlacement(withMode))
    }
}

/**
 * A temporary mode of 0 removes the override. Any other mode is stored with its owner side, so the
 * launcher's return to that side clears it.
 */
private fun reduceThorTemporaryOverride(
    state: ProcessState,
    mode: Int,
    owner: DisplaySide
): ProcessState {
    val sanitized = mode.coerceIn(0, 2)
    if (sanitized == 0) {
        return state.copy(
            thorDisplayModeTempOverride = null,
            thorDisplayModeOverrideOwner = null
        )
    }
    return state.copy(
        thorDisplayModeTempOverride = sanitized,
        thorDisplayModeOverrideOwner = owner
    )
}

/**
 * Records a launch from one side as a pending restore on that side and moves Home to the opposite
 * side. For example, with the default placement of Home INTERNAL and detail EXTERNAL, launching
 * app a from INTERNAL sets pendingRestoreInternal to a and gives Home EXTERNAL, detail INTERNAL.
 */
private fun reduceAppLaunched(
    state: ProcessState,
    event: Event.AppLaunched,
    nowMs: Long
): ProcessState {
    val fromDisplay = event.fromDisplay
    val fromOther = fromDisplay.otherSide()
    val defaultPlacement = effectiveDefaultPlacement(state)

    val fromOtherPending = when (fromOther) {
        DisplaySide.INTERNAL -> state.pendingRestoreInternal
        DisplaySide.EXTERNAL -> state.pendingRestoreExternal
    }
    // This is the case where the other side is still pending, and Home has left its default side
    // to sit on the side launching now.
    val homeOnOpposite = fromOtherPending != null && state.desiredPlacement.homeOn != defaultPlacement.homeOn && state.desiredPlacement.homeOn == fromDisplay
    // This is true only when the other side's pending restore is for the same package; with no
    // pending, the comparison is null == pkg, which is false.
    val sameAppReopen = fromOtherPending?.launchedPkg == event.pkg
    val clearedSameAppReturn = if (homeOnOpposite) {
        // Home 在原触发侧时，跨侧打开默认应移动到另一侧，优先于同包重开的处理。
        val moved = state.copy(
            desiredPlacement = defaultPlacement,
            pendingRestoreInternal = null,
            pendingRestoreExternal = null,
            baselinePlacement = null
        )
        if (moved.thorDisplayModeOverrideOwner == fromOther) {
            moved.copy(thorDisplayModeTempOverride = null, thorDisplayModeOverrideOwner = null)
        } else {
            moved
        }
    } else if (sameAppReopen) {
        var normalizedState = state.copy(
            pendingRestoreInternal = if (fromOther == DisplaySide.INTERNAL) null else state.pendingRestoreInternal,
            pendingRestoreExternal = if (fromOther == DisplaySide.EXTERNAL) null else state.pendingRestoreExternal,
            baselinePlacement = null
        )
        if (normalizedState.thorDisplayModeOverrideOwner == fromOther) {
            normalizedState = normalizedState.copy(
                thorDisplayModeTempOverride = null,
                thorDisplayModeOverrideOwner = null
            )
        }
        normalizedState
    } else {
        state
    }

    val restoreSnapshot = PendingRestore(launchedPkg = event.pkg, startedAtMs = nowMs)
    val hasInternal = clearedSameAppReturn.pendingRestoreInternal != null
    val hasExternal = clearedSameAppReturn.pendingRestoreExternal != null

    // A baseline is captured on the second concurrent launch, when the launching side is free but
    // the other side is pending. An existing baseline is kept, so it holds the placement from
    // before the first overlap.
    val capturedBaseline = if ((fromDisplay == DisplaySide.INTERNAL && !hasInternal && hasExternal) ||
        (fromDisplay == DisplaySide.EXTERNAL && !hasExternal && hasInternal)
    ) {
        if (clearedSameAppReturn.baselinePlacement == null) {
            clearedSameAppReturn.copy(
                baselinePlacement = clearedSameAppReturn.desiredPlacement
            )
        } else clearedSameAppReturn
    } else clearedSameAppReturn

    var next = when (fromDisplay) {
        DisplaySide.INTERNAL -> capturedBaseline.copy(pendingRestoreInternal = restoreSnapshot)
        DisplaySide.EXTERNAL -> capturedBaseline.copy(pendingRestoreExternal = restoreSnapshot)
    }

    if (next.pendingRestoreInternal != null && next.pendingRestoreExternal != null && next.pendingRestoreInternal?.launchedPkg == next.pendingRestoreExternal?.launchedPkg) {
        // 同一应用在两侧都有 pending 时，只保留本次触发侧的记录。
        next = next.copy(
            pendingRestoreInternal = if (fromOther == DisplaySide.INTERNAL) null else next.pendingRestoreInternal,
            pendingRestoreExternal = if (fromOther == DisplaySide.EXTERNAL) null else next.pendingRestoreExternal,
            baselinePlacement = null
        )
        if (next.thorDisplayModeOverrideOwner == fromOther) {
            next = next.copy(
                thorDisplayModeTempOverride = null,
                thorDisplayModeOverrideOwner = null
            )
        }
    }

    // Home is moved to the side opposite the launch, so the launched app keeps the launching side.
    val currentHomeOn = next.desiredPlacement.homeOn
    return if (fromDisplay == DisplaySide.EXTERNAL && currentHomeOn == DisplaySide.EXTERNAL) {
        next.copy(desiredPlacement = setHomeOn(DisplaySide.INTERNAL))
    } else if (fromDisplay == DisplaySide.INTERNAL && currentHomeOn == DisplaySide.INTERNAL) {
        next.copy(desiredPlacement = setHomeOn(DisplaySide.EXTERNAL))
    } else {
        next
    }
}

/**
 * Stores the new top package for the side. A side with a pending restore treats the launcher
 * reaching the top as a return, and that return restores a placement.
 */
private fun reduceTopChanged(
    state: ProcessState,
    side: DisplaySide,
    topPkg: String?,
    launcherPackage: String
): ProcessState {
    val oldTop = when (side) {
        DisplaySide.INTERNAL -> state.currentTopPkgInternal
        DisplaySide.EXTERNAL -> state.currentTopPkgExternal
    }

    val withTop = when (side) {
        DisplaySide.INTERNAL -> state.copy(currentTopPkgInternal = topPkg)
        DisplaySide.EXTERNAL -> state.copy(currentTopPkgExternal = topPkg)
    }

    // With nothing pending on this side, only the top package is recorded.
    val pending = when (side) {
        DisplaySide.INTERNAL -> withTop.pendingRestoreInternal
        DisplaySide.EXTERNAL -> withTop.pendingRestoreExternal
    } ?: return withTop

    val isReturn = when {
        !topPkg.isNullOrBlank() -> topPkg == launcherPackage
        // 外接 Presentation 场景：外侧 top 变为空，且此前外侧 top 正是 pending 的应用时，视为 Home 返回。
        side == DisplaySide.EXTERNAL && withTop.usingPresentationExternal -> {
            oldTop == pending.launchedPkg
        }
        else -> false
    }
    if (!isReturn) return withTop

    // This is read before this side's restore is cleared, to tell whether two launches overlapped.
    val bothPending = withTop.pendingRestoreInternal != null && withTop.pendingRestoreExternal != null

    var next = when (side) {
        DisplaySide.INTERNAL -> withTop.copy(pendingRestoreInternal = null)
        DisplaySide.EXTERNAL -> withTop.copy(pendingRestoreExternal = null)
    }

    val stillHasAnyPending = when (side) {
        DisplaySide.INTERNAL -> next.pendingRestoreExternal != null
        DisplaySide.EXTERNAL -> next.pendingRestoreInternal != null
    }

    // For overlapping launches, the other side is still waiting, so the returning side takes Home.
    // The Presentation exception puts both panes on the internal side.
    next = if (bothPending && stillHasAnyPending) {
        val hasExternalPending = next.pendingRestoreExternal != null
        // 外接 Presentation 且外侧仍有 pending 时，Home 与详情都放到内侧；否则返回侧优先。
        val preferInternalHomeForExternalPresentation = withTop.usingPresentationExternal && hasExternalPending
        val placement = if (preferInternalHomeForExternalPresentation) {
            setHomeAndDetailOn(DisplaySide.INTERNAL)
        } else {
            setHomeOn(side)
        }
        next.copy(desiredPlacement = placement)
    } else {
        // For a single launch, the saved split baseline (or its fallback) is restored and the
        // baseline is consumed.
        val restore = restoreBaselineOrDefault(next)
        next.copy(desiredPlacement = restore, baselinePlacement = null)
    }

    val stillPending = when (side) {
        DisplaySide.INTERNAL -> next.pendingRestoreInternal != null
        DisplaySide.EXTERNAL -> next.pendingRestoreExternal != null
    }
    if (stillPending) return next

    // A temporary display mode owned by the returning side ends with that return.
    return if (next.thorDisplayModeOverrideOwner == side) {
        next.copy(thorDisplayModeTempOverride = null, thorDisplayModeOverrideOwner = null)
    } else {
        next
    }
}

/**
 * A baseline only matters while some return is pending.
 */
private fun ProcessState.clearBaselineIfIdle(): ProcessState {
    return if (pendingRestoreInternal == null && pendingRestoreExternal == null) {
        copy(baselinePlacement = null)
    } else {
        this
    }
}

private fun ProcessState.enforceThorBaseDisplayModePlacement(): ProcessState {
    return when (thorDisplayModeBase.coerceIn(0, 2)) {
        1 -> copy(desiredPlacement = setHomeAndDetailOn(DisplaySide.INTERNAL))
        2 -> copy(desiredPlacement = setHomeAndDetailOn(DisplaySide.EXTERNAL))
        else -> this
    }
}

/**
 * Fixed modes 1 and 2 ignore the baseline. In mode 0, a baseline is used only if it is a split.
 * Otherwise the last Home side pressed during a pending launch decides, e.g. EXTERNAL gives Home
 * EXTERNAL and detail INTERNAL. With neither, the Thor default applies.
 */
private fun restoreBaselineOrDefault(state: ProcessState): Placement {
    return when (state.thorDisplayModeBase.coerceIn(0, 2)) {
        1 -> setHomeAndDetailOn(DisplaySide.INTERNAL)
        2 -> setHomeAndDetailOn(DisplaySide.EXTERNAL)
        else -> {
            val baseline = state.baselinePlacement
            if (baseline != null && baseline.homeOn != baseline.detailOn) {
                baseline
            } else {
                state.lastHomePressedDisplay?.let { setHomeOn(it) } ?: defaultPlacement(state.thorMode)
            }
        }
    }
}

private fun isHomeReturned(
    topPkg: String?,
    launcherPackage: String
): Boolean {
    if (topPkg.isNullOrBlank()) return false
    return topPkg == launcherPackage
}

/**
 * Keep-alive requires all of these: Presentation drives the external side, some pane is shown
 * there, an internal launch awaits return, the launcher package is known, and system secondary
 * home is off.
 */
private fun computeKeepAliveRunning(state: ProcessState, launcherPackage: String): Boolean {
    val shouldKeep = state.usingPresentationExternal &&
        (state.desiredPlacement.homeOn == DisplaySide.EXTERNAL || state.desiredPlacement.detailOn == DisplaySide.EXTERNAL) &&
        state.pendingRestoreInternal != null &&
        launcherPackage.isNotBlank() &&
        !state.systemSecondaryHomeEnabled
    return shouldKeep
}

private fun DisplaySide.otherSide(): DisplaySide {
    return if (this == DisplaySide.INTERNAL) DisplaySide.EXTERNAL else DisplaySide.INTERNAL
}

/**
 * Home goes on the given side and detail on the other.
 */
private fun setHomeOn(side: DisplaySide): Placement {
    return Placement(homeOn = side, detailOn = side.otherSide())
}

private fun setHomeAndDetailOn(side: DisplaySide): Placement {
    return Placement(homeOn = side, detailOn = side)
}

/**
 * Base modes 1 and 2 pin both panes to one side; mode 0 uses the split chosen by thorMode.
 */
private fun effectiveDefaultPlacement(state: ProcessState): Placement {
    return when (state.thorDisplayModeBase.coerceIn(0, 2)) {
        1 -> setHomeAndDetailOn(DisplaySide.INTERNAL)
        2 -> setHomeAndDetailOn(DisplaySide.EXTERNAL)
        else -> defaultPlacement(state.thorMode)
    }
}

@Suppress("unused")
private fun enforceThorDisplayModeSide(mode: Int, requested: DisplaySide): DisplaySide {
    return when (mode.coerceIn(0, 2)) {
        1 -> DisplaySide.INTERNAL
        2 -> DisplaySide.EXTERNAL
        else -> requested
    }
}

/**
 * Thor mode puts Home on the external display and detail on the internal one; without it the sides
 * are reversed.
 */
fun defaultPlacement(thorMode: Boolean): Placement {
    return if (thorMode) {
        Placement(homeOn = DisplaySide.EXTERNAL, detailOn = DisplaySide.INTERNAL)
    } else {
        Placement(homeOn = DisplaySide.INTERNAL, detailOn = DisplaySide.EXTERNAL)
    }
}
