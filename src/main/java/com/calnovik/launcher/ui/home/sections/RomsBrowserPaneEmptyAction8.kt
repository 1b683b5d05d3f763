package com.calnovik.launcher.ui.home.sections

/**
 * Calling this does nothing and returns Unit at once.
 */
private val RomsBrowserPaneEmptyAction8: () -> Unit = {}
