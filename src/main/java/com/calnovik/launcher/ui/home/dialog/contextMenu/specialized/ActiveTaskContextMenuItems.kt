/*
 * Builds one context menu action per active non-onboarding background task, labelled from that
 * task's current state and opening the task when clicked.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.shared.activeNonOnboardingTaskKeys
import com.calnovik.launcher.ui.home.shared.formatActiveTaskMenuLabel
import com.calnovik.notifications.BackgroundTaskNotifications

/**
 * Yields an empty list when no such tasks exist; each state is read once per build.
 */
fun buildActiveTaskContextMenuItems(onOpenBackgroundTask: (String) -> Unit): List<ContextMenuItem> =
    activeNonOnboardingTaskKeys().map { key ->
        val snapshot = BackgroundTaskNotifications.taskState(key)
        // The id derives from the key's hashCode, so it is the same for a given key on every
        // build.
        ContextMenuItem.Action(
            itemId = "active_task_${key.hashCode()}",
            label = formatActiveTaskMenuLabel(key, snapshot),
            icon = Icons.Default.Sync,
            onClick = { onOpenBackgroundTask(key) }
        )
    }
