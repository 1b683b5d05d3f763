/*
 * When invoked, copies the resolved anchor id, which may be null, into the shared scale anchor
 * state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ResolvedAnchorSetter(
    private val resolvedAnchorRomId: String?,
    private val xmbScaleAnchorRomId: MutableState<String?>,
) {
    suspend operator fun invoke() {
        xmbScaleAnchorRomId.value = resolvedAnchorRomId
    }
}
