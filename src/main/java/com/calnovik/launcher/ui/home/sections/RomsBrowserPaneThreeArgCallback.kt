package com.calnovik.launcher.ui.home.sections

/**
 * Shared do-nothing callback discarding its String and both Int arguments.
 */
internal val RomsBrowserPaneThreeArgCallback: (String, Int, Int) -> Unit = { _, _, _ -> }
