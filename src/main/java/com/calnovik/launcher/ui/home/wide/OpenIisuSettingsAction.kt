/*
 * Packages a call to openIisuSettingsFromDialogSystem as a no-argument function object. It holds
 * the state holders that call needs: the dialog menu and progress dialog state, focus keys,
 * section and category selection, search and edit flags, quick access keys, the menu origin, and
 * the platform category path plus its settingsReturn and return counterparts. It passes the same
 * holder objects it received, so any writes the callee makes land in the caller's state. Which
 * holders are read and which are written is decided inside openIisuSettingsFromDialogSystem, not
 * here.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openIisuSettingsFromDialogSystem
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Implementing () -> Unit lets an instance go wherever a plain callback is taken. It keeps only
 * references, so every invocation works on the holders' contents at call time.
 */
internal class OpenIisuSettingsAction(
    private val homeDialogMenuStateDelegate: MutableState<HomeDialogMenuState>,
    private val settingsReturnMenuStateDelegate: MutableState<HomeDialogMenuState?>,
    private val settingsReturnProgressDialogStateDelegate: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogStateDelegate: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKeyDelegate: MutableIntState,
    private val settingsReturnProgressDialogFocusKeyDelegate: MutableIntState,
    private val platformCategorySubmenuPathDelegate: MutableState<List<String>>,
    private val settingsReturnPlatformSubmenuPathDelegate: MutableState<List<String>>,
    private val showContextMenuDelegate: MutableState<Boolean>,
    private val newDialogFocusKeyDelegate: MutableIntState,
    private val activeSectionDelegate: MutableState<HomePrimarySection>,
    private val romCategoryLayoutModeDelegate: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutModeDelegate: MutableState<RomCategoryLayoutMode>,
    private val activeRomCategoryIdDelegate: MutableState<String?>,
    private val lastSelectedRomCategoryIdDelegate: MutableState<String?>,
    private val focusedRomCategoryIdDelegate: MutableState<String?>,
    private val activeAppCategoryIdDelegate: MutableState<String?>,
    private val lastSelectedAppCategoryIdDelegate: MutableState<String?>,
    private val focusedRomBrowserRomIdDelegate: MutableState<String?>,
    private val focusedAppBrowserPackageNameDelegate: MutableState<String?>,
    private val isSearchActiveDelegate: MutableState<Boolean>,
    private val isEditingDelegate: MutableState<Boolean>,
    private val quickAccessReturnKeyDelegate: MutableState<String?>,
    private val quickAccessLastFocusedKeyDelegate: MutableState<String?>,
    private val dialogMenuOriginDelegate: MutableState<ContextMenuOrigin?>,
    private val platformCategoryReturnStateDelegate: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPathDelegate: MutableState<List<String>>
) : () -> Unit {
    // The first eighteen arguments are positional, so their order must match the callee's
    // parameter list. Many of them share a type, such as MutableState<String?> or MutableIntState,
    // so a swapped position would still compile and silently wire the wrong holder.
    override fun invoke() =
        openIisuSettingsFromDialogSystem(
            homeDialogMenuStateDelegate,
            settingsReturnMenuStateDelegate,
            settingsReturnProgressDialogStateDelegate,
            progressDialogStateDelegate,
            progressDialogFocusKeyDelegate,
            settingsReturnProgressDialogFocusKeyDelegate,
            platformCategorySubmenuPathDelegate,
            settingsReturnPlatformSubmenuPathDelegate,
            showContextMenuDelegate,
            newDialogFocusKeyDelegate,
            activeSectionDelegate,
            romCategoryLayoutModeDelegate,
            appCategoryLayoutModeDelegate,
            activeRomCategoryIdDelegate,
            lastSelectedRomCategoryIdDelegate,
            focusedRomCategoryIdDelegate,
            activeAppCategoryIdDelegate,
            lastSelectedAppCategoryIdDelegate,
            focusedRomBrowserRomId = focusedRomBrowserRomIdDelegate,
            focusedAppBrowserPackageName = focusedAppBrowserPackageNameDelegate,
            isSearchActive = isSearchActiveDelegate,
            isEditing = isEditingDelegate,
            quickAccessReturnKey = quickAccessReturnKeyDelegate,
            quickAccessLastFocusedKey = quickAccessLastFocusedKeyDelegate,
            dialogMenuOrigin = dialogMenuOriginDelegate,
            platformCategoryReturnState = platformCategoryReturnStateDelegate,
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPathDelegate
        )
}
