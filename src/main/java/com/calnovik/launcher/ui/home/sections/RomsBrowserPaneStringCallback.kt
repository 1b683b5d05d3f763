package com.calnovik.launcher.ui.home.sections

/**
 * The string argument is ignored; calling this has no effect.
 */
private val RomsBrowserPaneStringCallback: (String) -> Unit = {}
