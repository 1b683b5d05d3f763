/*
 * Copies the run's initial ROMs-title visibility from the shared home state into
 * showRomsTitleSection, overwriting whatever value that state held before.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class InitialRomsTitleEffect(
    private val thisRun: HomeSharedState,
    private val showRomsTitleSection: MutableState<Boolean>,
) {
    suspend fun invoke() {
        writeShowRomsTitleSection(
            showRomsTitleSection = showRomsTitleSection,
            value = thisRun.initialShowRomsTitleSection,
        )
    }
}
