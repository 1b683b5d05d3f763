/*
 * Invoking an instance calls reloadEsDeFolder on the browser view model passed in.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class ReloadEsDeFolder(
    private val receiver: BrowserViewModel,
) : () -> Unit by receiver::reloadEsDeFolder
