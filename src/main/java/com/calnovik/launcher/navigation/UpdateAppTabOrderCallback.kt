/*
 * Function object forwarding a list of strings, the tab order, to updateAppTabOrder on the browser
 * view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class UpdateAppTabOrderCallback(
    private val viewModel: BrowserViewModel,
) : (List<String>) -> Unit {
    override fun invoke(tabOrder: List<String>) {
        viewModel.updateAppTabOrder(tabOrder)
    }
}
