/*
 * Fills a context submenu with the per-ROM trophy icon controls: a group for choosing the corner,
 * a visibility toggle and an alpha slider. Each action reports its change through one of the two
 * callbacks, keyed by the selected ROM's id, instead of modifying trophyOptions directly. The
 * slider works in percent while the stored alpha is a 0 to 1 fraction, so values are multiplied by
 * 100 for display and divided by 100 before being sent back.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.TrophyIconOptions
import com.calnovik.roms.RomItem
import com.calnovik.settings.TrophyIconCorner

internal class TrophyIconSubMenu(
    private val trophyOptions: TrophyIconOptions,
    private val onSetRomTrophyIconCorner: (String, TrophyIconCorner) -> Unit,
    private val selectedRom: RomItem,
    private val fallbackCorner: TrophyIconCorner,
    private val onSetRomTrophyIconAlpha: (String, Float) -> Unit
) : Function1<ContextMenuBuilder, Unit> {
    override fun invoke(subMenu: ContextMenuBuilder) {
        subMenu.group(
            id = "rom_trophy_position",
            title = "Trophy icon Position",
            icon = Icons.Default.Place,
            builder = TrophyCornerGroup(trophyOptions, onSetRomTrophyIconCorner, selectedRom)
        )

        subMenu.toggle(
            id = "rom_trophy_visible",
            label = "Show Trophy icon",
            isChecked = TrophyVisibleCheck(trophyOptions),
            onToggle = {
                // Hidden icons come back at the fallback corner; visible ones get hidden
                onSetRomTrophyIconCorner(
                    selectedRom.id,
                    if (trophyOptions.corner == TrophyIconCorner.Hidden) {
                        fallbackCorner
                    } else {
                        TrophyIconCorner.Hidden
                    }
                )
            })

        // The range is shared by the slider and the clamping below, and 0 and 100 percent map to
        // alpha 0f and 1f.
        val percentRange = 0f..100f
        // Dragged values are clamped to 0..100 before dividing, so a value of 150 would be stored
        // as 1.0. The decrease and increase buttons step by 5 percent and clamp at either end:
        // alpha 0.98 becomes 98, plus 5 gives 103, which is clamped to 100 and stored as 1.0.
        subMenu.slider(
            id = "rom_trophy_alpha",
            label = "Trophy icon alpha",
            value = { trophyOptions.alpha * 100f },
            valueLabel = { "${it.toInt()}%" },
            onValueChange = { newValue ->
                onSetRomTrophyIconAlpha(
                    selectedRom.id,
                    newValue.coerceIn(
                        percentRange.start, percentRange.endInclusive
                    ) / 100f
                )
            },
            onDecrease = {
                val currentPercent = trophyOptions.alpha * 100f
                val targetPercent = (currentPercent - 5f).coerceAtLeast(percentRange.start)
                onSetRomTrophyIconAlpha(selectedRom.id, targetPercent / 100f)
            },
            onIncrease = {
                val currentPercent = trophyOptions.alpha * 100f
                val targetPercent = (currentPercent + 5f).coerceAtMost(percentRange.endInclusive)
                onSetRomTrophyIconAlpha(selectedRom.id, targetPercent / 100f)
            },
            valueRange = percentRange,
            steps = 20
        )
    }
}
