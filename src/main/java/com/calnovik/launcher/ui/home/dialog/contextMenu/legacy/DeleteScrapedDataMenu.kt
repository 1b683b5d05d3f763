/*
 * Opens a confirmation menu for deleting one ROM's scraped media, using menu state held by
 * HomeContextualMenuActionsBuilder. Confirming deletes the media, records a null icon in
 * RomAssetIndexStore and clears the icon cache. It then shows the deletion result in a toast and
 * closes the whole menu rather than returning to the previous one.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.widget.Toast

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.clearRomIconCache
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.media.deleteRomScrapedMedia
import com.calnovik.roms.RomItem

/**
 * Implements () -> Unit, so an instance can be handed straight to a menu item as its click
 * handler.
 */
internal class DeleteScrapedDataMenu(
    private val builder: HomeContextualMenuActionsBuilder,
    private val context: Context,
    private val rom: RomItem
) : () -> Unit {

    override fun invoke() {
        // Saved first so that Cancelar can bring back the menu that was open before this one.
        builder.pushContextMenuState()
        builder.showSystemContextMenuActions = false
        builder.contextMenuTitle = "Delete scraped data"
        // Index 0 is Confirmar, the first entry of the list below.
        builder.contextMenuFocusedIndex = 0
        builder.contextMenuContextualOverride = (
            listOf(
                ContextMenuAction(
                    label = "Confirmar",
                    onClick = {
                        val deleted = deleteRomScrapedMedia(
                            context = context,
                            rom = rom,
                        )

                        // Índice + Cache en RAM:
                        RomAssetIndexStore.recordIconResult(
                            context = context,
                            rom = rom,
                            iconFile = null,
                        )
                        clearRomIconCache()

                        Toast.makeText(
                            context,
                            "Datos scrappeados eliminados ($deleted)",
                            Toast.LENGTH_SHORT,
                        ).show()

                        // Cierra el menú contextual (cierre TOTAL).
                        builder.dismissContextMenu()
                    }
                ),
                ContextMenuAction(
                    label = "Cancelar",
                    onClick = {
                        if (!builder.restoreContextMenuState()) {
                            // restoreContextMenuState returned false, so there is no saved menu to
                            // go back to and the menu is hidden instead.
                            builder.showContextMenu = false
                        }
                    }
                ),
            )
        )
        builder.showContextMenu = true
    }
}
