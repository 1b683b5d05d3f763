/*
 * Switches to List mode with the CompactList layout, passing both values together to
 * onChangeLayout in one call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

class SetCompactListLayout(private val callbacks: AppMenuHostCallbacks) : () -> Unit {
    override fun invoke() = callbacks.onChangeLayout(BrowserLayoutMode.List, BrowserListLayout.CompactList)
}
