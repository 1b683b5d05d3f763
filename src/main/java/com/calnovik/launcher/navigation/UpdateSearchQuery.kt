/*
 * Exposes BrowserViewModel.updateSearchQuery as a callable object that forwards each query string
 * unchanged.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class UpdateSearchQuery(
    private val viewModel: BrowserViewModel
) : Function1<String, Unit> by viewModel::updateSearchQuery
