/*
 * Collects settings items in call order through a builder whose methods each wrap their arguments
 * in the matching SettingsItem subtype and append it to one private list. A caller such as
 * settingsGroup runs a lambda on a fresh builder and then calls build, which hands back a copy of
 * that list. Most item state is passed as lambdas (isChecked, isSelected, value, markdown), so the
 * built items read current values each time those lambdas are called, not when the item is added.
 */
package com.calnovik.launcher.ui.home.dialog

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import java.io.File

class SettingsGroupBuilder {
    /**
     * Kept in insertion order with no check for duplicate ids, so findSettingsItem returns
     * whichever duplicate comes first.
     */
    private val items = mutableListOf<SettingsItem>()

    fun toggle(
        id: String,
        label: String,
        description: String? = null,
        icon: ImageVector? = null,
        isChecked: () -> Boolean,
        onToggle: () -> Unit
    ) {
        // isChecked is stored as a function, not a Boolean, so the toggle state is read afresh
        // whenever it is called rather than fixed here.
        items.add(SettingsItem.Toggle(id, label, description, icon, isChecked, onToggle))
    }

    fun radio(
        id: String,
        label: String,
        description: String? = null,
        icon: ImageVector? = null,
        isSelected: () -> Boolean,
        onSelect: () -> Unit
    ) {
        items.add(SettingsItem.Radio(id, label, description, icon, isSelected, onSelect))
    }

    /**
     * Unlike SettingsItem.Slider, which defaults the step callbacks to no-ops, this helper
     * requires onDecrease and onIncrease, and it leaves showStepButtons at its default of true.
     * The default valueLabel truncates toward zero: 0.456f becomes about 45.6 and then 45, shown
     * as "45%".
     */
    fun slider(
        id: String,
        label: String,
        description: String? = null,
        icon: ImageVector? = null,
        value: () -> Float,
        valueLabel: (Float) -> String = { "${(it * 100).toInt()}%" },
        onValueChange: ((Float) -> Unit)? = null,
        onDecrease: () -> Unit,
        onIncrease: () -> Unit,
        hint: String = "Use D-Pad Left/Right to adjust"
    ) {
        items.add(
            SettingsItem.Slider(
                itemId = id,
                label = label,
                description = description,
                icon = icon,
                value = value,
                valueLabel = valueLabel,
                onValueChange = onValueChange,
                onDecrease = onDecrease,
                onIncrease = onIncrease,
                hint = hint
            )
        )
    }

    /**
     * valueColor is a composable lambda, so the theme colour is resolved only when it is called
     * inside composition, not when the item is added.
     */
    fun info(
        id: String,
        label: String,
        icon: ImageVector? = null,
        value: () -> String,
        valueColor: @Composable () -> Color = { MaterialTheme.colorScheme.onSurface }
    ) {
        items.add(SettingsItem.Info(id, label, icon, value, valueColor))
    }

    fun markdownBox(id: String, label: String, markdown: () -> String, icon: ImageVector? = null) {
        items.add(SettingsItem.MarkdownBox(id, label, markdown, icon))
    }

    /**
     * action and subPage default to a chevron icon, so their icon is never null, while most other
     * helpers allow none.
     */
    fun action(id: String, label: String, icon: ImageVector = Icons.Default.ChevronRight, onAction: () -> Unit) {
        items.add(SettingsItem.Action(id, label, icon, onAction))
    }

    fun link(id: String, label: String, description: String, icon: ImageVector, onAction: () -> Unit) {
        items.add(SettingsItem.Link(id, label, description, icon, onAction))
    }

    fun textInput(
        id: String,
        label: String,
        value: () -> String,
        onValueChange: (String) -> Unit,
        placeholder: String = "",
        isPassword: Boolean = false,
        icon: ImageVector? = null,
        onActivate: () -> Unit = {}
    ) {
        items.add(
            SettingsItem.TextInput(
                itemId = id,
                label = label,
                value = value,
                onValueChange = onValueChange,
                placeholder = placeholder,
                isPassword = isPassword,
                icon = icon,
                onActivate = onActivate
            )
        )
    }

    /**
     * pageId and pageTitle are only stored here. Activation through activateSettingsItemById runs
     * just onNavigate, which defaults to doing nothing.
     */
    fun subPage(
        id: String,
        label: String,
        description: String? = null,
        icon: ImageVector = Icons.Default.ChevronRight,
        pageId: String,
        pageTitle: String,
        onNavigate: () -> Unit = {}
    ) {
        items.add(SettingsItem.SubPage(id, label, description, icon, pageId, pageTitle, onNavigate))
    }

    /**
     * isSelected is a plain Boolean captured now, unlike radio's lambda, so showing a changed
     * selection needs a new ThemeCard.
     */
    fun themeCard(
        id: String,
        themeName: String,
        displayName: String,
        isSelected: Boolean,
        previewFile: File? = null,
        isDefault: Boolean = false,
        onSelect: () -> Unit
    ) {
        items.add(SettingsItem.ThemeCard(id, themeName, displayName, isSelected, previewFile, isDefault, onSelect))
    }

    /**
     * This is the only way to insert item types that have no helper here, such as Divider or a
     * nested Group.
     */
    fun add(item: SettingsItem) {
        items.add(item)
    }

    /**
     * Returns a copy, so later calls on this builder do not change a list already handed out.
     */
    internal fun build(): List<SettingsItem> = items.toList()
}
