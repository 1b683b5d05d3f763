/*
 * Takes a browser layout mode and discards it without any effect.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.state.BrowserLayoutMode

private val PreviewFallbackBrowserLayoutModeListener: (BrowserLayoutMode) -> Unit = {}
