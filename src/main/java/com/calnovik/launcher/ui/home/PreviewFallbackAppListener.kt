/*
 * Accepts an installed app and ignores it, so calling it has no effect.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

private val PreviewFallbackAppListener: (InstalledApp) -> Unit = {}
