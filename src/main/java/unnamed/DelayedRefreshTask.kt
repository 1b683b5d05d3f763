/*
 * Runs one of two actions chosen by variant: 0 calls PageLoader2.awaitFileAndApply, and any other
 * value waits 150 ms, resets the state holder and repositions the timer.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedRefreshTask(
    val variant: Int,
    val owner: PageLoader2,
) {
    suspend operator fun invoke() {
        if (variant == 0) {
            PageLoader2.awaitFileAndApply(owner, null, null, true)
        } else {
            delay(150)
            val player = owner.stateHolder
            val songLoader = owner.timer
            player.reset()
            songLoader.setOffset(songLoader.getLineHeight(), 800L)
            songLoader.clearFocus()
        }
    }
}
