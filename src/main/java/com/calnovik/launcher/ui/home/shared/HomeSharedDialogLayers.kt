/*
 * Shows the home screen's modal dialogs only while their flags are set, and sends each dialog's
 * result back through callbacks owned by the caller. HomeAddTabDialogs shows the tab-name dialog,
 * but only while the add-tab dialog is also visible, and it shows the ROM search dialog.
 * HomeCommandPickerLayer takes the ROM being edited from HomeDialogState and that ROM's command
 * options from BrowserUiState. The command picker clears the editing targets on every path that
 * closes it.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calnovik.launcher.state.AddEmulatorTabUiState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.RomCommandOption
import com.calnovik.launcher.ui.home.HomeDialogState

@Composable
fun HomeAddTabDialogs(
    showAddTabNameDialog: Boolean,
    onShowAddTabNameDialogChange: (Boolean) -> Unit,
    tabNameDraft: String,
    onTabNameDraftChange: (String) -> Unit,
    isAddTabDialogVisible: Boolean,
    addTabState: AddEmulatorTabUiState,
    onAddTabLabelChanged: (String) -> Unit,
    isThorMode: Boolean,
    onShowTabNameInline: () -> Unit,
    showRomSearchDialog: Boolean,
    onShowRomSearchDialogChange: (Boolean) -> Unit,
    romSearchDraft: String,
    applyRomSearch: (String) -> Unit,
    onBumpDialogFocusKey: () -> Unit
) {
    if (showAddTabNameDialog && isAddTabDialogVisible) {
        // Keyed on the callbacks, so the lambda keeps its identity across recompositions until a
        // callback changes. Confirming saves the label, hides the dialog, then bumps the dialog
        // focus key.
        val onTabNameConfirm = remember(onAddTabLabelChanged, onShowAddTabNameDialogChange, onBumpDialogFocusKey) {
            { value: String ->
                onAddTabLabelChanged(value)
                onShowAddTabNameDialogChange(false)
                onBumpDialogFocusKey()
            }
        }
        val onTabNameDismiss = remember(onShowAddTabNameDialogChange, onBumpDialogFocusKey) {
            {
                onShowAddTabNameDialogChange(false)
                onBumpDialogFocusKey()
            }
        }
        AddTabNameDialog(
            initialValue = tabNameDraft,
            onConfirm = onTabNameConfirm,
            onDismiss = onTabNameDismiss,
            isThorMode = isThorMode,
            onOpenThorKeyboard = {
                onTabNameDraftChange(addTabState.tabLabel)
                onShowAddTabNameDialogChange(false)
                onShowTabNameInline()
            }
        )
    }

    if (showRomSearchDialog) {
        // Applying only forwards the text and leaves showRomSearchDialog unchanged. In this code,
        // only dismiss resets that flag.
        val onRomSearchApply = remember(applyRomSearch) {
            { value: String ->
                applyRomSearch(value)
            }
        }
        val onRomSearchDismiss = remember(onShowRomSearchDialogChange) {
            {
                onShowRomSearchDialogChange(false)
            }
        }
        RomSearchDialog(
            initialValue = romSearchDraft,
            onApply = onRomSearchApply,
            onDismiss = onRomSearchDismiss
        )
    }
}

@Composable
fun HomeCommandPickerLayer(
    showCommandPicker: Boolean,
    onShowCommandPickerChange: (Boolean) -> Unit,
    homeDialogState: HomeDialogState,
    browserState: BrowserUiState,
    changeCommandLabel: String,
    onUpdateRomCommandPreference: (String, String?, String?) -> Unit
) {
    if (!showCommandPicker) return

    val targetRom = homeDialogState.editingRomTarget
    // Null when no ROM is being edited. An id with no entry in romCommandOptions gives an empty
    // list through orEmpty.
    val options = targetRom?.let { browserState.romCommandOptions[it.id].orEmpty() }
    // Null when there is no target or no saved preference, so the picker then shows nothing as
    // selected.
    val selected = targetRom?.let { browserState.romPreferences[it.id]?.command }
    // Nothing to pick from: close the picker right away.
    if (!(targetRom != null && options != null && options.isNotEmpty())) {
        onShowCommandPickerChange(false)
        homeDialogState.clearEditingTargets()
        return
    }

    val onRomCommandSelected: (RomCommandOption?) -> Unit = { option: RomCommandOption? ->
        if (option == null) {
            onUpdateRomCommandPreference(targetRom.id, null, null)
        } else {
            onUpdateRomCommandPreference(targetRom.id, option.label, option.command)
        }
        onShowCommandPickerChange(false)
        homeDialogState.clearEditingTargets()
    }
    val onDismiss = remember(onShowCommandPickerChange, homeDialogState) {
        {
            onShowCommandPickerChange(false)
            homeDialogState.clearEditingTargets()
        }
    }
    RomCommandPickerDialog(
        titlePrefix = changeCommandLabel,
        options = options,
        selectedCommand = selected,
        onPick = onRomCommandSelected,
        onDismiss = onDismiss
    )
}
