/*
 * Bumps the ROM category focus signal when the window has focus and either no overlay is shown or
 * the add-tab dialog has just closed, but only on the Roms section with no category open;
 * wasAddTabDialogVisible carries the previous dialog visibility between runs.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomePrimarySection

@Composable
internal fun HomeScreenAddTabEffect(
    effectiveWindowFocus: Boolean,
    overlayActive: Boolean,
    isAddTabDialogVisible: Boolean,
    wasAddTabDialogVisible: MutableState<Boolean>,
    activeSection: MutableState<HomePrimarySection>,
    activeRomCategoryId: MutableState<String?>,
    romCategoryFocusSignal: MutableIntState
) {
    LaunchedEffect(effectiveWindowFocus, overlayActive, isAddTabDialogVisible) {
        // Example: the dialog goes from shown to hidden while overlayActive is still true; the
        // second branch passes because the stored flag still holds true from the last run.
        val shouldRestoreAddTileFocus = effectiveWindowFocus &&
            (
                !overlayActive ||
                    (!isAddTabDialogVisible && wasAddTabDialogVisible.value)
                ) &&
            activeSection.value == HomePrimarySection.Roms &&
            activeRomCategoryId.value == null

        if (shouldRestoreAddTileFocus) {
            romCategoryFocusSignal.intValue += 1
        }

        // Written last so that the check above compares against the previous run's visibility.
        wasAddTabDialogVisible.value = isAddTabDialogVisible
    }
}
