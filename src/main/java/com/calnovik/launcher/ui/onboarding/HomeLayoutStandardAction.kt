/*
 * A no-argument callback that always passes HomeLayoutMode.Standard to the onSelect function it
 * holds.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.settings.HomeLayoutMode

private class HomeLayoutStandardAction(
    private val onSelect: (com.calnovik.settings.HomeLayoutMode) -> Unit,
) : () -> Unit {
    override fun invoke() = onSelect(HomeLayoutMode.Standard)
}
