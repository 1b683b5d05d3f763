package com.calnovik.launcher.ui.home.sections

/**
 * Shared do-nothing callback that discards the String it receives.
 */
internal val RomsBrowserPaneStringCallback: (String) -> Unit = {}
