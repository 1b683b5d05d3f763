/*
 * Bundles a flag, an owner, a source and an Int for several suspend actions, each of which casts
 * owner or source to the type it needs, so an action must match how the instance was built. The
 * Int acts as a color in the setters, a list index in pulse, a fallback count in load and
 * snapshot, and a tween duration in animate.
 */
package unnamed

import kotlinx.coroutines.delay

internal class ColorSweep(
    private val switchKind: Boolean,
    private val owner: Any?,
    private val source: Any?,
    private val color: Int,
) {
    constructor(source: DataSource, color: Int) : this(false, null, source, color)

    constructor(color: Int, source: List<*>, switchKind: Boolean) : this(switchKind, null, source, color)

    suspend fun sweepFlagged() {
        if (switchKind) sweepWithColors() else sweepSingleColor()
    }

    private suspend fun sweepWithColors() {
        (owner as ColorSettings).setColorPair(source as ColorPair)
    }

    private suspend fun sweepSingleColor() {
        (owner as ColorSettings).setColor(color)
    }

    /**
     * Runs only in switch mode: after 16 ms it asks the element at index color to scroll into
     * view, returning quietly when that index is out of range or the element is null.
     */
    suspend fun pulse() {
        if (!switchKind) return
        delay(PULSE_DELAY_MS)
        val requester = ((source as List<*>).getOrNull(color) as ScrollRequester?) ?: return
        try {
            requester.bringIntoView(null)
        } catch (e: Throwable) {
            // scrolling failures are ignored
        }
    }

    suspend fun load(refresh: Boolean): LoadOutcome {
        val dataSource = source as DataSource
        var count = color
        // If the fetch throws, count becomes color, or the counter's count when refresh is true,
        // and the failure is returned as a LoadError.
        val result: LoadResult = try {
            dataSource.fetch(refresh)
        } catch (e: Throwable) {
            if (refresh) {
                count = dataSource.counter.count()
            }
            LoadError(count, e)
        }
        return LoadOutcome(result, refresh)
    }

    suspend fun snapshot(refresh: Boolean): Snapshot {
        val dataSource = source as DataSource
        var count = color
        val value = dataSource.current()
        if (refresh) {
            count = dataSource.counter.count()
        }
        // A null current value is given hash 0.
        return Snapshot(value, value?.hashCode() ?: 0, count)
    }

    suspend fun animate() {
        val animated = owner as AnimatedValue<Float, *>
        if (!switchKind) {
            animated.snapTo(0f)
        } else {
            // Animates to 1 away from Home and to 0 at Home, over color milliseconds.
            val target = if ((source as NavigationState).currentDestination.value != Destination.Home) 1f else 0f
            animated.animateTo(target, tween(color, easing = defaultEasing))
        }
    }

    private companion object {
        private const val PULSE_DELAY_MS = 16L
    }
}
