/*
 * Fills a ContextMenuBuilder with trophy icon controls for one ROM: a position group handled by
 * TrophyIconCornerGroup, a visibility toggle, and an alpha slider. The toggle reads its state from
 * TrophyIconVisibleCheck, and TrophyIconToggle, which also receives fallbackCorner, performs the
 * change. The slider works in percent while the stored alpha is a fraction, so the shown value is
 * alpha times 100 and every write divides by 100. Changes go out through the callbacks with the
 * ROM id, and trophyOptions is only read here.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Tune
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.TrophyIconOptions
import com.calnovik.roms.RomItem
import com.calnovik.settings.TrophyIconCorner

/**
 * Trophy icon Position, Visibility toggle and alpha slider.
 */
internal class RomTrophyIconSubMenu(
    private val trophyOptions: TrophyIconOptions,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val fallbackCorner: TrophyIconCorner,
) : (ContextMenuBuilder) -> Unit {
    /**
     * The decrease and increase buttons move alpha by 5 percent and clamp to 0..100. For example,
     * alpha 0.97 becomes 97 + 5 = 102, which is capped at 100 and sent as 1.0. Dragged values are
     * clamped the same way before the division.
     */
    override fun invoke(sb: ContextMenuBuilder) {
        // Trophy Position sub-group
        sb.group(
            id = "rom_trophy_position",
            title = "Trophy icon Position",
            icon = Icons.Default.Place,
            builder = TrophyIconCornerGroup(trophyOptions, callbacks, rom)
        )

        // Visibility toggle
        sb.toggle(
            id = "rom_trophy_visible",
            label = "Show Trophy icon",
            icon = Icons.Default.EmojiEvents,
            isChecked = TrophyIconVisibleCheck(trophyOptions),
            onToggle = TrophyIconToggle(trophyOptions, fallbackCorner, callbacks, rom)
        )

        // Slider: Trophy icon alpha
        sb.slider(
            id = "rom_trophy_alpha",
            label = "Trophy icon alpha",
            icon = Icons.Default.Tune,
            value = { trophyOptions.alpha * 100f },
            valueLabel = { "${it.toInt()}%" },
            onValueChange = { v ->
                callbacks.onSetRomTrophyIconAlpha(
                    rom.id,
                    v.coerceIn(0f, 100f) / 100f
                )
            },
            onDecrease = {
                val value = (trophyOptions.alpha * 100f - 5f).coerceAtLeast(0f) / 100f
                callbacks.onSetRomTrophyIconAlpha(rom.id, value)
            },
            onIncrease = {
                val value = (trophyOptions.alpha * 100f + 5f).coerceAtMost(100f) / 100f
                callbacks.onSetRomTrophyIconAlpha(rom.id, value)
            },
            valueRange = 0f..100f,
            steps = 20
        )
    }
}
