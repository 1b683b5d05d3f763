/*
 * Receives a browser list layout value and does nothing with it.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.state.BrowserListLayout

private val PreviewFallbackBrowserListLayoutListener: (BrowserListLayout) -> Unit = {}
