/*
 * Draws a single-choice list of commands in a top-aligned column, with a default row first and
 * then one row per option. The caller holds the selection; clicking a row sends its option back
 * through the callback, and clicking the default row sends null.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.state.RomCommandOption

internal class RomCommandPickerContent(
    private val selectedOption: RomCommandOption?,
    private val onCommandSelected: (RomCommandOption?) -> Unit,
    private val options: List<RomCommandOption>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val defaultLabel = stringResource(R.string.rom_settings_command_default)
            // A null selection is shown as the default row being chosen.
            val defaultSelected = selectedOption == null
            // Keyed on the callback, so the click action is rebuilt only when the callback
            // changes.
            val clearAction = remember(onCommandSelected) { RomCommandClearAction(onCommandSelected) }
            CommandPickerRow(
                label = defaultLabel,
                isSelected = defaultSelected,
                onClick = clearAction
            )

            // Rows match on command rather than object identity, so several options with the same
            // command all show as selected.
            options.forEach { option ->
                val isSelected = selectedOption?.command == option.command
                val selectAction = remember(onCommandSelected, option) { RomCommandSelectAction(onCommandSelected, option) }
                CommandPickerRow(
                    label = option.label,
                    isSelected = isSelected,
                    onClick = selectAction
                )
            }
        }
    }
}
