package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/**
 * Bound to the refresh of the view model given at construction.
 */
internal class Refresh(
    private val viewModel: BrowserViewModel
) : () -> Unit by viewModel::refresh
