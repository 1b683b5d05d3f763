package com.calnovik.launcher.ui.home

import androidx.compose.ui.graphics.vector.ImageVector

/** A single menu row. */
data class ContextMenuAction(
    val label: String,
    val onClick: () -> Unit,
    /**
     * Whether the row is active. When `false` a tap fires
     * [onDisabledClick] instead of [onClick].
     */
    val enabled: Boolean = true,
    /** Invoked instead of [onClick] when [enabled] is false. */
    val onDisabledClick: (() -> Unit)? = null,
    /** Optional label override for the leading glyph. */
    val glyphLabel: String? = null,
    /**
     * When true (default), firing this row dismisses the menu. When false,
     * the menu stays open on tap.
     */
    val dismissOnClick: Boolean = true,
    /** Optional render override for the row's leading slot. */
    val preview: ContextMenuPreview? = null,
    /** Invoked when keyboard focus enters this row. */
    val onFocused: (() -> Unit)? = null,
    /** Optional leading icon for the row's glyph slot. */
    val icon: ImageVector? = null,
)
