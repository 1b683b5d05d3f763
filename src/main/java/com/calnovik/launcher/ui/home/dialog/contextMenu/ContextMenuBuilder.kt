/*
 * Collects ContextMenuItem values into a private list in call order, one item per method call, and
 * build returns a copy of that list. Nested content is built differently by group and subMenu.
 * group runs its builder right away and wraps the finished list in a lambda that always returns
 * that same list. subMenu stores the builder inside the SubMenu lambda, so the nested items are
 * built again on every call of buildItems. Each nested level gets its own fresh
 * ContextMenuBuilder, so levels never share a list.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Builder for ContextMenuItem lists.
 */
class ContextMenuBuilder {
    /**
     * Keeps insertion order; build copies it, so items added later do not appear in lists already
     * returned.
     */
    private val items = mutableListOf<ContextMenuItem>()

    fun action(
        id: String,
        label: String,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        glyphLabel: String? = null,
        dismissOnClick: Boolean = true,
        preview: com.calnovik.launcher.ui.home.ContextMenuPreview? = null,
        onFocused: (() -> Unit)? = null,
        onClick: () -> Unit,
    ) {
        // onClick comes before onFocused here, which matches the Action constructor's order rather
        // than this method's parameter order.
        items.add(ContextMenuItem.Action(id, label, icon, enabled, glyphLabel, dismissOnClick, preview, onClick, onFocused))
    }

    fun group(
        id: String,
        title: String,
        icon: ImageVector? = null,
        defaultExpanded: Boolean = false,
        builder: ContextMenuBuilder.() -> Unit,
    ) {
        val subBuilder = ContextMenuBuilder()
        subBuilder.builder()
        val nested = subBuilder.build()
        // The nested list is fixed at this point and the lambda only hands it back. The Group's id
        // becomes "group_" plus the given id.
        items.add(ContextMenuItem.Group(id, title, icon, { nested }, defaultExpanded))
    }

    fun toggle(
        id: String,
        label: String,
        icon: ImageVector? = null,
        description: String? = null,
        isChecked: () -> Boolean,
        dismissOnClick: Boolean = false,
        onToggle: () -> Unit,
    ) {
        items.add(ContextMenuItem.Toggle(id, label, icon, description, isChecked, onToggle, dismissOnClick))
    }

    fun radio(
        id: String,
        label: String,
        icon: ImageVector? = null,
        description: String? = null,
        isSelected: () -> Boolean,
        dismissOnClick: Boolean = false,
        onSelect: () -> Unit,
    ) {
        items.add(ContextMenuItem.Radio(id, label, icon, description, isSelected, onSelect, dismissOnClick))
    }

    fun slider(
        id: String,
        label: String,
        icon: ImageVector? = null,
        value: () -> Float,
        valueLabel: (Float) -> String = { v -> "${(v * 100).toInt()}%" },
        onValueChange: ((Float) -> Unit)? = null,
        onDecrease: () -> Unit,
        onIncrease: () -> Unit,
        valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
        steps: Int = 20,
        dismissOnClick: Boolean = false,
    ) {
        items.add(ContextMenuItem.Slider(id, label, icon, value, valueLabel, onValueChange, onDecrease, onIncrease, valueRange, steps, dismissOnClick))
    }

    fun subMenu(
        id: String,
        label: String,
        icon: ImageVector? = null,
        preview: com.calnovik.launcher.ui.home.ContextMenuPreview? = null,
        builder: ContextMenuBuilder.() -> Unit,
    ) {
        // The builder runs on each invocation of this lambda, so any state it reads reflects the
        // moment the submenu is built, not the moment subMenu was called.
        items.add(ContextMenuItem.SubMenu(id, label, icon, preview) {
            val subBuilder = ContextMenuBuilder()
            subBuilder.builder()
            subBuilder.build()
        })
    }

    fun dialogAction(
        id: String,
        label: String,
        icon: ImageVector? = null,
        description: String? = null,
        onClick: () -> Unit,
    ) {
        items.add(ContextMenuItem.DialogAction(id, label, icon, description, onClick))
    }

    fun textInput(
        id: String,
        label: String,
        icon: ImageVector? = null,
        value: () -> String,
        onValueChange: (String) -> Unit,
        placeholder: String = "",
        dismissOnClick: Boolean = false,
        onActivate: () -> Unit = {},
        onDone: () -> Unit = {},
    ) {
        items.add(ContextMenuItem.TextInput(id, label, icon, value, onValueChange, placeholder, dismissOnClick, onActivate, onDone))
    }

    internal fun mediaSlot(
        id: String,
        label: String,
        selection: com.calnovik.launcher.ui.home.shared.ThemeMediaSelection?,
        isRequired: Boolean = false,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        items.add(ContextMenuItem.MediaSlot(id, label, selection, isRequired, enabled, onClick))
    }

    fun divider() {
        // Without an explicit id, Divider takes one from System.nanoTime.
        items.add(ContextMenuItem.Divider())
    }

    fun header(
        id: String,
        title: String,
        subtitle: String? = null,
    ) {
        items.add(ContextMenuItem.Header(id, title, subtitle))
    }

    fun info(
        id: String,
        label: String,
        value: () -> String,
    ) {
        items.add(ContextMenuItem.Info(id, label, value))
    }

    fun add(item: ContextMenuItem) {
        items.add(item)
    }

    fun build(): List<ContextMenuItem> = items.toList()
}
