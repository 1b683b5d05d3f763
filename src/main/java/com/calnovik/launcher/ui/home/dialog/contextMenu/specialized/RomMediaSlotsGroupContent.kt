/*
 * Fills the rom media group with manage slots: title, icon, then up to five backgrounds and up to
 * five gameplay slides. Title, icon, the first background and the first slide are always listed,
 * even with a null selection, so there is always a place to add media. Indices 2 to 5 appear only
 * as the slots before them fill up. Selections are read from maps keyed by 1-based slot index, and
 * each click is an action object holding the callbacks and the rom, plus the index for slots after
 * the first.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.roms.RomItem

internal class RomMediaSlotsGroupContent(
    private val mediaPrefix: String,
    private val romTitleSelection: ThemeMediaSelection?,
    private val romIconSelection: ThemeMediaSelection?,
    private val romHeroSelections: Map<Int, ThemeMediaSelection?>,
    private val romSlideSelections: Map<Int, ThemeMediaSelection?>,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(romMediaSlotsGroup: ContextMenuBuilder) {
        romMediaSlotsGroup.mediaSlot(
            id = "rom_media_title",
            label = "$mediaPrefix Title",
            selection = romTitleSelection,
            onClick = ManageRomTitleMedia(
                callbacks,
                rom,
            ),
        )
        romMediaSlotsGroup.mediaSlot(
            id = "rom_media_icon",
            label = "$mediaPrefix Icon",
            selection = romIconSelection,
            onClick = ManageRomIconMedia(
                callbacks,
                rom,
            ),
        )
        // Slot 1 uses the non-indexed background action and an id without a number, while slots 2
        // to 5 use the indexed action; a missing key 1 just gives a null selection.
        romMediaSlotsGroup.mediaSlot(
            id = "rom_media_background",
            label = "$mediaPrefix Background",
            selection = romHeroSelections[1],
            onClick = ManageRomBackgroundMedia(
                callbacks,
                rom,
            ),
        )
        // An extra slot is shown once the slot before it is filled, or when it already has media.
        for (index in 2..5) {
            val slotSelection = romHeroSelections[index]
            val previousSelection = romHeroSelections[index - 1]
            // Example with background selections only at 1 and 4: index 2 shows because 1 is
            // filled, index 3 is hidden because both 2 and 3 are empty, index 4 shows because it
            // has media, and index 5 shows because 4 is filled.
            if (previousSelection != null || slotSelection != null) {
                romMediaSlotsGroup.mediaSlot(
                    id = "rom_media_background_$index",
                    label = "$mediaPrefix Background $index",
                    selection = slotSelection,
                    onClick = ManageRomBackgroundMediaAtIndex(
                        callbacks,
                        rom,
                        index = index,
                    ),
                )
            }
        }
        romMediaSlotsGroup.mediaSlot(
            id = "rom_media_slide",
            label = "$mediaPrefix Gameplay Slide",
            selection = romSlideSelections[1],
            onClick = ManageRomGameplaySlideMedia(
                callbacks,
                rom,
            ),
        )
        // Gameplay slides use the same rule as backgrounds, over the slide map and with the slide
        // actions; keys outside 1 to 5 are never read.
        for (index in 2..5) {
            val slotSelection = romSlideSelections[index]
            val previousSlotSelection = romSlideSelections[index - 1]
            if (previousSlotSelection != null || slotSelection != null) {
                romMediaSlotsGroup.mediaSlot(
                    id = "rom_media_slide_$index",
                    label = "$mediaPrefix Gameplay Slide $index",
                    selection = slotSelection,
                    onClick = ManageRomGameplaySlideMediaAtIndex(
                        callbacks,
                        rom,
                        index = index,
                    ),
                )
            }
        }
    }
}
