/*
 * Runs one action picked by the integer code. Code 0 plays the target item at the position packed
 * in the hit state, using the float value. Codes 1 through 8 trigger one of the control, show or
 * advance items. Exceptions thrown by playAt or trigger are swallowed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DelayedActionRunner(
    private val enter: Int,
    private val control: List<PlaceholderItem>,
    private val show: PlaceholderItem,
    private val advance: PlaceholderItem,
    private val target: PlaceholderItem,
    private val on: Float,
    private val hit: StateHolder<IntPairB>,
    private val data: Int,
) {

    suspend fun run(scope: CoroutineScope) {
        if (enter == 0) {
            try {
                playAt(target, hit.value.packedValue, on)
            } catch (e: Throwable) {
                // Failures are ignored.
            }
        } else {
            // For example, code 3 picks control[2], and 6, 7 and 8 all pick advance. Any other
            // nonzero code selects nothing, so nothing runs.
            val item = when (enter) {
                1 -> control[0]
                2 -> control[1]
                3 -> control[2]
                4 -> control[3]
                5 -> show
                6, 7, 8 -> advance
                else -> null
            }
            if (item != null) {
                try {
                    item.trigger(null)
                } catch (e: Throwable) {
                    // Failures are ignored.
                }
            }
        }
    }
}
