package com.calnovik.launcher.ui.home

/**
 * State of an inline text editor row. [valueProvider] supplies the current value to display.
 */
internal data class InlineEditorState(
    val title: String,
    val valueProvider: () -> String,
    val onValueChange: (String) -> Unit,
    val onSave: () -> Unit,
    val onCancel: () -> Unit
)
