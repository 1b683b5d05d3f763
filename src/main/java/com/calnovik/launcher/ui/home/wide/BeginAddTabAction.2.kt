package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Function object that opens the add-console dialog, remembering the platform category menu and
 * submenu path it was opened from.
 */
internal class BeginAddTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val newDialogFocusKey: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Captured before the menu state is replaced below; otherwise the return target would be
        // lost. Null when the current menu is not a platform category.
        platformCategoryReturnState.value = homeDialogMenuState.value as? HomeDialogMenuState.PlatformCategory
        platformCategoryReturnSubmenuPath.value = platformCategorySubmenuPath.value
        callbacks.onBeginAddTab()
        homeDialogMenuState.value = HomeDialogMenuState.AddEditConsole(false)
        // Bumping the key signals a fresh dialog so focus can be requested again.
        newDialogFocusKey.intValue += 1
    }
}
