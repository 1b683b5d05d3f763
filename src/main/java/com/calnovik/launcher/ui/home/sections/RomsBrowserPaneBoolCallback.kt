/*
 * Shared do-nothing callback that ignores the Boolean it receives.
 */
package com.calnovik.launcher.ui.home.sections

internal val RomsBrowserPaneBoolCallback: (Boolean) -> Unit = {}
