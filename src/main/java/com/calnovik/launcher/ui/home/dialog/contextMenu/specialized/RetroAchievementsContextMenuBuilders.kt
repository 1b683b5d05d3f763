/*
 * Builds the context-menu entries for RetroAchievements. Any active background-task items come
 * first. After them come either refresh and sign-out actions when credentials exist, or a disabled
 * sign-in prompt when they don't. Each enabled action runs its callback and then onDismiss, so the
 * menu closes once the work has been started.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Refresh

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.contextMenu
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.scrapers.ScraperUiState

internal fun buildRetroAchievementsContextMenu(
    retroAchievementsState: RetroAchievementsUiState,
    scraperState: ScraperUiState,
    onRefresh: () -> Unit,
    onLogout: () -> Unit,
    onShowScraperSelectionMenu: (ScraperSelectionPrompt, Boolean) -> Unit,
    onShowScraperProgressMenu: (ScraperJobState) -> Unit,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    onOpenBackgroundTask: (String) -> Unit,
    onDismiss: () -> Unit,
): List<ContextMenuItem> =
    contextMenu {
        // Background-task entries are added before the RetroAchievements actions so they appear at
        // the top; an empty list adds nothing.
        for (item in buildActiveTaskContextMenuItems(
            onOpenBackgroundTask = onOpenBackgroundTask,
        )) {
            add(item)
        }
        // Only hasCredentials decides which entries are shown; no other part of the state is
        // checked here.
        if (retroAchievementsState.hasCredentials) {
            action(
                id = "refresh_retro_data",
                label = "Refresh RetroAchievements Data",
                icon = Icons.Default.Refresh,
            ) {
                // The refresh is requested before onDismiss, so it starts while the menu is still
                // open.
                onRefresh()
                onDismiss()
            }
            action(
                id = "logout_retro",
                label = "Sign out of RetroAchievements",
                icon = Icons.Default.Logout,
            ) {
                // Same order as refresh: sign out first, then close the menu.
                onLogout()
                onDismiss()
            }
        } else {
            // Informational entry only; selecting it does nothing.
            action(
                id = "retro_sign_in_prompt",
                label = "Please sign in to RetroAchievements",
                icon = Icons.Default.Info,
                enabled = false,
                dismissOnClick = false,
                onClick = {},
            )
        }
    }
