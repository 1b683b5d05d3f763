/*
 * Creates a new Compose state seeded from initialShowConsolesTitleSection; later writes to it
 * change only the new state and never reach sharedState.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.shared.HomeSharedState

private class ConsolesTitleSectionState(
    private val sharedState: HomeSharedState,
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(sharedState.initialShowConsolesTitleSection)
}
