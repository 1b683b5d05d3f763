/*
 * Builds the app media part of a context menu for the selected app, as two groups: one opens the
 * manage action for each media slot, the other deletes stored media. The class is itself a
 * function from ContextMenuBuilder to Unit, so an instance can be passed wherever a builder lambda
 * is expected. It adds its entries each time it is invoked. Selection values decide which slots
 * appear in the first group. The file lists decide the delete entries. Every click goes through
 * AppMenuHostCallbacks with selectedApp.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Collections
import androidx.compose.material.icons.filled.Delete
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection
import java.io.File

/**
 * The hero and slide maps are read with keys 1 to 5, where key 1 is the base slot. A missing key
 * reads as null, the same as an explicit null entry. The file lists pair a slot index with its
 * file and are used only for the delete group.
 */
internal class AppMediaSubMenu(
    // Theme media selections for core app slots.
    private val appTitleSelection: ThemeMediaSelection?,
    private val appIconSelection: ThemeMediaSelection?,
    private val appHeroSelections: Map<Int, ThemeMediaSelection?>,
    private val appSlideSelections: Map<Int, ThemeMediaSelection?>,

    // Host callbacks for media actions and delete mutations.
    private val callbacks: AppMenuHostCallbacks,
    private val selectedApp: InstalledApp,
    private val appHeroFiles: List<Pair<Int, File>>,
    private val appSlideFiles: List<Pair<Int, File>>,
) : (ContextMenuBuilder) -> Unit {
    /**
     * Adds the media group first and then the delete group, so they appear in that order in the
     * builder.
     */
    override fun invoke(subMenu: ContextMenuBuilder) {
        subMenu.group(
            id = "app_media_slots",
            title = "APP Media",
            icon = Icons.Default.Collections,
            defaultExpanded = true,
        ) {
            mediaSlot(
                "app_media_title",
                "App Title",
                appTitleSelection,
                onClick = ManageAppMediaTitleAction(callbacks, selectedApp),
            )
            mediaSlot(
                "app_media_icon",
                "App Icon",
                appIconSelection,
                onClick = ManageAppMediaIconAction(callbacks, selectedApp),
            )
            // The base background entry is always listed, even when appHeroSelections has no entry
            // for key 1.
            mediaSlot(
                "app_media_background",
                "App Background",
                appHeroSelections[1],
                onClick = ManageAppMediaBackgroundAction(callbacks, selectedApp),
            )
            // An extra slot is shown when it or the slot before it is filled.
            for (index in 2..5) {
                val previousSelection = appHeroSelections[index - 1]
                val selection = appHeroSelections[index]
                // For example, with hero selections only at 1 and 2, slots 2 and 3 are listed and
                // slots 4 and 5 are not. With a selection only at 3, slot 2 is hidden while slots
                // 3 and 4 are shown. The loop never goes past slot 5.
                if (previousSelection != null || selection != null) {
                    mediaSlot(
                        "app_media_background_$index",
                        "App Background $index",
                        selection,
                        onClick = ManageAppMediaBackgroundAtIndexAction(callbacks, selectedApp, index),
                    )
                }
            }
            mediaSlot(
                "app_media_slide",
                "App Gameplay Slide",
                appSlideSelections[1],
                onClick = ManageAppMediaGameplaySlideAction(callbacks, selectedApp),
            )
            // Gameplay slides follow the same rule as backgrounds: the base slot is always listed,
            // and slots 2 to 5 appear only next to a filled slot.
            for (index in 2..5) {
                val previousSelection = appSlideSelections[index - 1]
                val selection = appSlideSelections[index]
                if (previousSelection != null || selection != null) {
                    mediaSlot(
                        "app_media_slide_$index",
                        "App Gameplay Slide $index",
                        selection,
                        onClick = ManageAppMediaGameplaySlideAtIndexAction(callbacks, selectedApp, index),
                    )
                }
            }
        }

        // The delete group starts collapsed. It lists only media that is present, so it can end up
        // with no entries.
        subMenu.group(
            id = "app_delete_scraped_media",
            title = "Delete Scraped Media",
            icon = Icons.Default.Delete,
            defaultExpanded = false,
        ) {
            // Title and icon are single slots, so their delete goes through onDeleteAppMedia with
            // no index, and it is offered only when a selection exists.
            appTitleSelection?.let { selection ->
                mediaSlot(
                    "app_delete_title",
                    "Delete Title Image",
                    selection,
                    onClick = {
                        callbacks.onDeleteAppMedia(
                            selectedApp,
                            ManagedMediaSlot.Title,
                        )
                    },
                )
            }
            appIconSelection?.let { selection ->
                mediaSlot(
                    "app_delete_icon",
                    "Delete Icon Image",
                    selection,
                    onClick = {
                        callbacks.onDeleteAppMedia(
                            selectedApp,
                            ManagedMediaSlot.Icon,
                        )
                    },
                )
            }
            // Delete entries follow appHeroFiles in list order rather than the selection map. Each
            // file is turned into the entry's selection, and its paired index is sent back to
            // onDeleteAppMediaAtIndex.
            appHeroFiles.forEach { (index, file) ->
                mediaSlot(
                    id = "app_delete_background_$index",
                    label = "Delete Background Image $index",
                    selection = file.asThemeMediaSelection(),
                    onClick = {
                        callbacks.onDeleteAppMediaAtIndex(
                            selectedApp,
                            ManagedMediaSlot.Background,
                            index,
                        )
                    },
                )
            }
            // Slides mirror the background deletes, using the GameplaySlide slot and the index
            // paired with each file.
            appSlideFiles.forEach { (index, file) ->
                mediaSlot(
                    id = "app_delete_slide_$index",
                    label = "Delete Gameplay Slide Image $index",
                    selection = file.asThemeMediaSelection(),
                    onClick = {
                        callbacks.onDeleteAppMediaAtIndex(
                            selectedApp,
                            ManagedMediaSlot.GameplaySlide,
                            index,
                        )
                    },
                )
            }
        }
    }
}
