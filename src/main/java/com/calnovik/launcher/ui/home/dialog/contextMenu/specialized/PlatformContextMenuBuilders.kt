package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.TrophyIconCorner

/**
 * Returns a builder lambda, so the current corner and alpha are captured when the menu is built
 * and only refresh when it is rebuilt.
 */
fun trophySubMenu(
    currentTrophyCorner: TrophyIconCorner,
    callbacks: PlatformContextMenuCallbacks,
    tabId: String,
    currentTrophyAlpha: Float,
): ContextMenuBuilder.() -> Unit = {
    group(id = "trophy_position", title = "Trophy icon Position", icon = Icons.Default.EmojiEvents) {
        // Hidden is left out on purpose, because the toggle below controls visibility; a corner
        // radio never sets Hidden.
        val corners = listOf(
            TrophyIconCorner.TopLeft to "Top Left",
            TrophyIconCorner.TopRight to "Top Right",
            TrophyIconCorner.BottomLeft to "Bottom Left",
            TrophyIconCorner.BottomRight to "Bottom Right",
        )
        // Ids come from the lowercased enum name, e.g. "trophy_corner_topleft".
        corners.forEach { (corner, label) ->
            radio(
                "trophy_corner_${corner.name.lowercase()}",
                label,
                isSelected = { currentTrophyCorner == corner },
            ) { callbacks.onSetTrophyIconCorner(tabId, corner) }
        }
    }
    toggle(
        "trophy_show",
        "Show Trophy icon",
        isChecked = { currentTrophyCorner != TrophyIconCorner.Hidden },
    ) {
        // Showing the icon again places it in the top-left corner
        val newCorner = if (currentTrophyCorner == TrophyIconCorner.Hidden) TrophyIconCorner.TopLeft else TrophyIconCorner.Hidden
        // Stepping alpha uses the captured value, so repeated taps without a rebuild do not
        // accumulate: from 0.5 each tap sends 0.55.
        callbacks.onSetTrophyIconCorner(tabId, newCorner)
    }
    slider(
        id = "trophy_alpha",
        label = "Trophy icon alpha",
        value = { currentTrophyAlpha },
        onValueChange = { callbacks.onSetTrophyIconAlpha(tabId, it.coerceIn(0f, 1f)) },
        onDecrease = { callbacks.onSetTrophyIconAlpha(tabId, (currentTrophyAlpha - 0.05f).coerceIn(0f, 1f)) },
        onIncrease = { callbacks.onSetTrophyIconAlpha(tabId, (currentTrophyAlpha + 0.05f).coerceIn(0f, 1f)) },
        valueLabel = { "${(it * 100).toInt()}%" },
    )
}

/**
 * Builds one radio item per artwork alignment; the item ids come from the enum names, so renaming
 * an enum constant changes its menu id.
 */
fun alignmentGroup(
    currentAlignment: RomArtworkAlignment,
    callbacks: PlatformContextMenuCallbacks,
    tabId: String,
): ContextMenuBuilder.() -> Unit = {
    listOf(
        RomArtworkAlignment.Center to "Center",
        RomArtworkAlignment.Top to "Top",
        RomArtworkAlignment.Bottom to "Bottom",
    ).forEach { (align, label) ->
        radio(
            "alignment_${align.name.lowercase()}",
            label,
            isSelected = { currentAlignment == align },
        ) { callbacks.onSetArtworkAlignment(tabId, align) }
    }
}
