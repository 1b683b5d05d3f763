/*
 * Three suspend helpers for screen state: one collects a flow built from the view and mode when
 * asked, one loads a remote item through one of two fetch calls and turns failures into a
 * LoadResult, and one reports a selection index and may move focus to the tabs.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.coroutines.cancellation.CancellationException

suspend fun launchScreenWithView(
    launchView: Boolean,
    view: View,
    mode: StateHolder,
    type: StateHolder,
    handler: KeyboardHandle,
    service: InputMethodManager,
    event: ComposeScope
) {
    // Nothing is collected when launchView is false, so the function returns at once.
    if (launchView) {
        HomeComposeUtils.createCoroutineHolder(
            value = ViewStateLambda(15, view, mode)
        ).collect(
            collector = EffectLambda(
                event, type, handler, view, service
            )
        )
    }
}

suspend fun loadRemoteItem(
    useCache: Boolean,
    source: RemoteSource,
    context: RomItem,
    endpoint: String,
    params: String,
    onSuccess: Function1<FocusSourceType, Unit>
): LoadResult {
    // Any thrown failure other than cancellation becomes a LoadResult with no items and the
    // exception message, which may be null.
    return runCatching {
        if (useCache) {
            source.fetchDetails(context, endpoint, params, onSuccess)
        } else {
            source.fetchManifest(context, endpoint, params, onSuccess)
        }
    }.getOrElse {
        // Rethrowing keeps coroutine cancellation propagating instead of being reported as a load
        // failure.
        if (it is CancellationException) throw it
        LoadResult(emptyList(), it.message)
    }
}

suspend fun notifyLastSelection(
    forced: Boolean,
    packageSource: NotificationSource,
    jobs: List<Any?>,
    pair: ExpandedNotificationStackState?,
    pick: FocusSourceType?,
    onIndex: Function1<Int, Unit>,
    action: Function1<FocusSourceType, Unit>,
    stackSize: Int
) {
    // An empty jobs list has lastIndex -1, so any non-negative stackSize enters one of these
    // branches.
    if (stackSize > jobs.lastIndex && forced) {
        CommonUtils.notifyWithInt(
            MathUtil.coerceIn(stackSize, 0, 1),
            onIndex
        )
    }else if(stackSize > jobs.lastIndex && !forced) {
        // For three jobs and stackSize 5 this passes 2; for no jobs, -1 fails takeIf and 0 is
        // passed.
        CommonUtils.notifyWithInt(
            jobs.lastIndex.takeIf { it >= 0 } ?: 0, onIndex
        )
    }

    // With an empty history from the system source, switch over to the tabs.
    if (packageSource == NotificationSource.System && !forced &&
        jobs.isEmpty() && pair == null &&
        pick == FocusSourceType.History) {
        action(FocusSourceType.Tabs)
    }
}
