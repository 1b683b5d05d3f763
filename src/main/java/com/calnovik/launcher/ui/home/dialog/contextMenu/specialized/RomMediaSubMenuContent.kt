/*
 * Builds the rom media submenu from two groups: one to manage each media slot and one to delete
 * scraped media. The same title and icon selections feed both groups. The manage group reads slot
 * selections from maps, while the delete group uses the index/file lists, so it lists only files
 * that exist. Each group's entries are filled by its own content object, which the builder
 * receives along with the group's id, label and icon.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Collections
import androidx.compose.material.icons.filled.Delete
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import com.calnovik.roms.RomItem
import java.io.File

internal class RomMediaSubMenuContent(
    private val mediaPrefix: String,
    private val romTitleSelection: ThemeMediaSelection?,
    private val romIconSelection: ThemeMediaSelection?,
    private val romHeroSelections: Map<Int, ThemeMediaSelection?>,
    private val romSlideSelections: Map<Int, ThemeMediaSelection?>,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val romHeroFiles: List<Pair<Int, File>>,
    private val romSlideFiles: List<Pair<Int, File>>,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(romMediaMenu: ContextMenuBuilder) {
        romMediaMenu.group(
            "rom_media_slots",
            "$mediaPrefix Media",
            Icons.Default.Collections,
            true,
            RomMediaSlotsGroupContent(
                mediaPrefix,
                romTitleSelection,
                romIconSelection,
                romHeroSelections,
                romSlideSelections,
                callbacks,
                rom,
            ),
        )
        // The delete group gets the file lists instead of the selection maps, so each of its
        // background and slide entries matches a stored file and carries that file's index.
        romMediaMenu.group(
            "rom_delete_scraped_media",
            "Delete Scraped Media",
            Icons.Default.Delete,
            false,
            DeleteScrapedMediaContent(
                romTitleSelection,
                romIconSelection,
                romHeroFiles,
                romSlideFiles,
                mediaPrefix,
                callbacks,
                rom,
            ),
        )
    }
}
