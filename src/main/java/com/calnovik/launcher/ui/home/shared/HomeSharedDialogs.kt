package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.state.RomCommandOption

/**
 * Asks for the name of the console tab being added. On the Thor the on-screen keyboard of the
 * dialog system can be used instead of the text field.
 */
@Composable
fun AddTabNameDialog(
    initialValue: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
    isThorMode: Boolean,
    onOpenThorKeyboard: () -> Unit,
) {
    var value by remember(initialValue) { mutableStateOf(initialValue) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.context_menu_add_tab_set_name)) },
        text = {
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onConfirm(value.trim()) }),
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (isThorMode) Modifier.clickable(onClick = onOpenThorKeyboard) else Modifier),
                readOnly = isThorMode,
            )
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(value.trim()) }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.action_cancel))
            }
        },
    )
}

/**
 * Asks for the text to filter the ROM list by; an empty text clears the search.
 */
@Composable
fun RomSearchDialog(
    initialValue: String,
    onApply: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    var value by remember(initialValue) { mutableStateOf(initialValue) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.global_search_title)) },
        text = {
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onApply(value) }),
                modifier = Modifier.fillMaxWidth(),
            )
        },
        confirmButton = {
            TextButton(onClick = { onApply(value) }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (initialValue.isNotEmpty()) {
                    TextButton(onClick = { onApply("") }) {
                        Text(stringResource(R.string.browser_search_clear))
                    }
                }
                TextButton(onClick = onDismiss) {
                    Text(stringResource(R.string.action_cancel))
                }
            }
        },
    )
}

/**
 * Lets the user pick the launch command of a ROM among its console's commands, or go back to the
 * default command.
 */
@Composable
fun RomCommandPickerDialog(
    titlePrefix: String,
    options: List<RomCommandOption>,
    selectedCommand: String?,
    onPick: (RomCommandOption?) -> Unit,
    onDismiss: () -> Unit,
) {
    val selectedOption = options.firstOrNull { it.command == selectedCommand }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(titlePrefix) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                remember(selectedOption, onPick, options) {
                    RomCommandPickerContent(selectedOption, onPick, options)
                }()
            }
        },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.action_cancel))
            }
        },
    )
}

/**
 * One selectable row of the command picker.
 */
@Composable
internal fun CommandPickerRow(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        RadioButton(selected = isSelected, onClick = onClick)
        Text(text = label)
    }
}
