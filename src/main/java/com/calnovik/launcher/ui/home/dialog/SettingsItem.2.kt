package com.calnovik.launcher.ui.home.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import java.io.File

/**
 * Every entry exposes an id. Group and Divider prefix theirs ("group_", "divider_"), so a group
 * with groupId "audio" gets id "group_audio" and cannot clash with an item whose itemId is
 * "audio". The other variants pass their itemId through unchanged, so those must stay distinct
 * from one another. State such as checked, value or selection is passed as a lambda and read when
 * needed, so one item instance keeps showing current values. Because these are data classes,
 * equality compares lambda references. Two items built with fresh lambdas are therefore never
 * equal, even when their fields match.
 */
sealed class SettingsItem(val id: String) {
    /** Section group containing nested items */
    data class Group(
        val groupId: String,
        val title: String,
        val icon: ImageVector? = null,
        val items: () -> List<SettingsItem>
    ) : SettingsItem("group_$groupId")

    /** On/off toggle item */
    data class Toggle(
        val itemId: String,
        val label: String,
        val description: String? = null,
        val icon: ImageVector? = null,
        val isChecked: () -> Boolean,
        val onToggle: () -> Unit
    ) : SettingsItem(itemId)

    /** Item that navigates to a sub-page */
    data class SubPage(
        val itemId: String,
        val label: String,
        val description: String? = null,
        val icon: ImageVector = Icons.Default.ChevronRight,
        val pageId: String,
        val pageTitle: String,
        val onNavigate: () -> Unit = {}
    ) : SettingsItem(itemId)

    /** Action item that performs an action */
    data class Action(
        val itemId: String,
        val label: String,
        val icon: ImageVector = Icons.Default.ChevronRight,
        val onAction: () -> Unit
    ) : SettingsItem(itemId)

    /** Visual divider */
    data class Divider(val dividerId: String) : SettingsItem("divider_$dividerId")

    /** Slider item with +/- value control */
    data class Slider(
        val itemId: String,
        val label: String,
        val description: String? = null,
        val icon: ImageVector? = null,
        val value: () -> Float,
        val valueLabel: (Float) -> String = { "${(it * 100).toInt()}%" },
        val onValueChange: ((Float) -> Unit)? = null,
        val onDecrease: () -> Unit = {},
        val onIncrease: () -> Unit = {},
        val hint: String = "Use D-Pad Left/Right to adjust",
        val showStepButtons: Boolean = true
    ) : SettingsItem(itemId)

    /** Radio button selection item */
    data class Radio(
        val itemId: String,
        val label: String,
        val description: String? = null,
        val icon: ImageVector? = null,
        val isSelected: () -> Boolean,
        val onSelect: () -> Unit
    ) : SettingsItem(itemId)

    /** Text input field */
    data class TextInput(
        val itemId: String,
        val label: String,
        val value: () -> String,
        val onValueChange: (String) -> Unit,
        val placeholder: String = "",
        val isPassword: Boolean = false,
        val icon: ImageVector? = null,
        val onActivate: () -> Unit = {}
    ) : SettingsItem(itemId)

    /** Info display item (read-only) */
    data class Info(
        val itemId: String,
        val label: String,
        val icon: ImageVector? = null,
        val value: () -> String,
        val valueColor: @Composable () -> Color = { MaterialTheme.colorScheme.onSurface }
    ) : SettingsItem(itemId)

    /** Link item with description */
    data class Link(
        val itemId: String,
        val label: String,
        val description: String,
        val icon: ImageVector,
        val onAction: () -> Unit
    ) : SettingsItem(itemId)

    /** Theme selection item with preview */
    data class ThemeCard(
        val itemId: String,
        val themeName: String,
        val displayName: String,
        val isSelected: Boolean,
        val previewFile: File? = null,
        val isDefault: Boolean = false,
        val onSelect: () -> Unit
    ) : SettingsItem(itemId)

    /** Markdown content box */
    data class MarkdownBox(
        val itemId: String,
        val label: String,
        val markdown: () -> String,
        val icon: ImageVector? = null
    ) : SettingsItem(itemId)
}
