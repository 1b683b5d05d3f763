/*
 * Display data for one visible tab; BrowserViewModel fills badgeCount with the tab's non-hidden
 * items.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherTabFilter

data class BrowserTabState(
    val id: String,
    val label: String,
    val badgeCount: Int,
    val filter: LauncherTabFilter
)
