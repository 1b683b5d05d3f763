/*
 * Hands each romId and nullable name, as given, to setRomCustomName on the held BrowserViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class WideCallbacks69(private val viewModel: BrowserViewModel) : (String, String?) -> Unit {
    override fun invoke(romId: String, name: String?) = viewModel.setRomCustomName(romId, name)
}
