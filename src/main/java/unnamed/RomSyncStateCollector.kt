/*
 * Loops forever over pointer presses and clears one of two flags, depending on where each press
 * and its release land. Each point is shifted by the current window's top-left before it is tested
 * against the rectangles. The writers are only ever called with false.
 */
package unnamed

suspend fun PointerScope.romSyncStateCollector(
    romFlagWriter: (Boolean) -> Unit,
    downloadFlagWriter: (Boolean) -> Unit,
    window: StateHolder<Rect2?>,
    enabledFlow: StateHolder<Boolean>,
    primaryWindowFlow: StateHolder<Rect2?>,
    secondaryWindowFlow: StateHolder<Rect2?>,
    romsFlag: StateHolder<Boolean>,
    sourceTypeFlow: StateHolder<HomeSection?>,
    tokenFlow: StateHolder<String?>,
    romWindowFlow: StateHolder<Rect2?>
) {
    while (true) {
        val currentWindow = window.value
        val down = awaitDown(false, PointerPass.Final)
        // The window is read before the press is awaited, so a press that arrives while it is null
        // is skipped. A window set during the wait only applies to the next press.
        if (currentWindow == null) continue
        val packedPoint = PackedOffset.combine(currentWindow.topLeft, down.position)

        if (enabledFlow.value) {
            val inPrimary = primaryWindowFlow.value?.contains(packedPoint) == true
            val inSecondary = secondaryWindowFlow.value?.contains(packedPoint) == true
            // While enabledFlow is on, a press outside both rectangles clears the rom flag at
            // once.
            if (!inPrimary && !inSecondary) {
                romFlagWriter(false)
                continue
            }
            // A press inside the windows only counts once it is released there
            val up = awaitRelease(PointerPass.Final)
            if (up != null) {
                val releasePoint = PackedOffset.combine(currentWindow.topLeft, up.position)
                val upInPrimary = primaryWindowFlow.value?.contains(releasePoint) == true
                val upInSecondary = secondaryWindowFlow.value?.contains(releasePoint) == true
                // A release inside both rectangles, or one already consumed, leaves the rom flag
                // set.
                if (!up.isConsumed && upInPrimary && !upInSecondary) {
                    romFlagWriter(false)
                }
            }
            continue
        }

        // This is reached only while enabledFlow is off. It acts only in the Roms section with the
        // roms flag set and no token.
        if (romsFlag.value && sourceTypeFlow.value == HomeSection.Roms && tokenFlow.value == null) {
            if (romWindowFlow.value?.contains(packedPoint) == true) {
                val up = awaitRelease(PointerPass.Final)
                if (up != null) {
                    val releasePoint = PackedOffset.combine(currentWindow.topLeft, up.position)
                    val upInRomWindow = romWindowFlow.value?.contains(releasePoint) == true
                    if (!up.isConsumed && upInRomWindow) {
                        downloadFlagWriter(false)
                    }
                }
            } else {
                // A press outside the rom window clears the download flag right away. A press
                // inside it clears the flag only if it is released inside the window and not
                // consumed.
                downloadFlagWriter(false)
            }
        }
    }
}
