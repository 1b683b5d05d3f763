/*
 * Builds the artwork alignment submenu for one ROM. Invoked with a ContextMenuBuilder, it adds a
 * group holding a radio for each of Center, Top and Bottom. Each radio is marked selected by
 * comparing against the alignment captured when this object was created, so the check does not see
 * later changes unless a new instance is built. Choosing a radio sends the ROM id and that mode to
 * the callbacks.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.CenterFocusStrong
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

/**
 * Rom Artwork Alignment submenu: one radio per alignment.
 */
internal class RomArtworkAlignmentSubMenu(
    private val currentAlignment: RomArtworkAlignment,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
) : (ContextMenuBuilder) -> Unit {
    /**
     * Each radio id comes from the lowercased mode name; for example, Top gives
     * "rom_alignment_top".
     */
    override fun invoke(sb: ContextMenuBuilder) {
        sb.group(
            id = "rom_artwork_alignment",
            title = "Artwork Alignment",
            icon = Icons.Default.CenterFocusStrong
        ) {
            // Alignment mode radios
            listOf(
                RomArtworkAlignment.Center to "Alignment Center",
                RomArtworkAlignment.Top to "Alignment Top",
                RomArtworkAlignment.Bottom to "Alignment Bottom"
            ).forEach { (mode, titleKey) ->
                radio(
                    id = "rom_alignment_${mode.name.lowercase()}",
                    label = titleKey,
                    icon = when (mode) {
                        // Each icon points the way its mode aligns the artwork, and Center reuses
                        // the group's own icon.
                        RomArtworkAlignment.Center -> Icons.Default.CenterFocusStrong
                        RomArtworkAlignment.Top -> Icons.Default.ArrowUpward
                        RomArtworkAlignment.Bottom -> Icons.Default.ArrowDownward
                    },
                    isSelected = { currentAlignment == mode },
                    onSelect = { callbacks.onSetRomArtworkAlignment(rom.id, mode) }
                )
            }
        }
    }
}
