/*
 * Fills the delete-scraped-media group of a rom context menu with one media slot for each piece of
 * media that exists. Title and icon entries come from their optional selections, while background
 * and slide entries come from index/file pairs, each file turned into a selection for its preview.
 * Each entry's click is a small action object holding the callbacks, the rom and, for indexed
 * media, the index, so nothing is deleted until the user picks the entry. Entries are added in a
 * fixed order: title, icon, backgrounds, then slides.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.roms.RomItem
import java.io.File

internal class DeleteScrapedMediaContent(
    private val titleSelection: ThemeMediaSelection?,
    private val iconSelection: ThemeMediaSelection?,
    private val heroFiles: List<Pair<Int, File>>,
    private val slideFiles: List<Pair<Int, File>>,
    private val mediaPrefix: String,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(deleteMediaGroup: ContextMenuBuilder) {
        // A null title selection means no title entry at all, so the menu never offers to delete a
        // title that isn't there; the icon below follows the same rule.
        titleSelection?.let { selection ->
            deleteMediaGroup.mediaSlot(
                id = "rom_delete_title",
                label = "Delete $mediaPrefix Title Image",
                selection = selection,
                onClick = DeleteRomTitleAction(
                    callbacks,
                    rom,
                ),
            )
        }
        iconSelection?.let { selection ->
            deleteMediaGroup.mediaSlot(
                id = "rom_delete_icon",
                label = "Delete $mediaPrefix Icon Image",
                selection = selection,
                onClick = DeleteRomIconAction(
                    callbacks,
                    rom,
                ),
            )
        }
        // The index in each pair is used as is for the entry id, the label and the delete action,
        // so the pair (3, file) gives id rom_delete_background_3 and deletes background 3; list
        // order sets menu order.
        for ((index, file) in heroFiles) {
            deleteMediaGroup.mediaSlot(
                id = "rom_delete_background_$index",
                label = "Delete $mediaPrefix Background Image $index",
                selection = file.asThemeMediaSelection(),
                onClick = DeleteRomBackgroundAtIndexAction(
                    callbacks,
                    rom,
                    index = index,
                ),
            )
        }
        // Slides follow the same scheme as backgrounds but with their own id prefix, so a slide
        // and a background with the same index never share an id.
        for ((index, file) in slideFiles) {
            deleteMediaGroup.mediaSlot(
                id = "rom_delete_slide_$index",
                label = "Delete $mediaPrefix Gameplay Slide Image $index",
                selection = file.asThemeMediaSelection(),
                onClick = DeleteRomSlideAtIndexAction(
                    callbacks,
                    rom,
                    index = index,
                ),
            )
        }
    }
}
