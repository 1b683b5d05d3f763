/*
 * Invoking an instance calls unlinkEsDeRoot on the browser view model passed in.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class UnlinkEsDeRoot(
    private val receiver: BrowserViewModel,
) : () -> Unit by receiver::unlinkEsDeRoot
