/*
 * Switches the home dialog to the console editor while recording which platform category menu and
 * submenu path to return to afterwards.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Starts adding a tab and opens the console editor dialog, remembering the platform category menu
 * and submenu path it was opened from.
 */
internal class BeginAddTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val newDialogFocusKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // This is read before homeDialogMenuState is overwritten below. If the open menu is not a
        // PlatformCategory, the as? cast stores null, which clears any earlier return target.
        platformCategoryReturnState.value = homeDialogMenuState.value as? HomeDialogMenuState.PlatformCategory
        platformCategoryReturnSubmenuPath.value = platformCategorySubmenuPath.value
        callbacks.onBeginAddTab()
        homeDialogMenuState.value = HomeDialogMenuState.AddEditConsole(false)
        // Incrementing gives the focus key a new value on every call, even when the editor was
        // already the current menu.
        newDialogFocusKey.intValue += 1
    }
}
