package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.retroachievements.RetroAchievementsViewModel

/**
 * No-argument invoke forwards to refresh on the view model captured at construction.
 */
internal class Refresh private constructor(
    refresh: () -> Unit,
) : () -> Unit by refresh {
    constructor(viewModel: BrowserViewModel) : this(viewModel::refresh)

    constructor(viewModel: RetroAchievementsViewModel) : this(viewModel::refresh)
}
