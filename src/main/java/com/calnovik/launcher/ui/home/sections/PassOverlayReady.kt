/*
 * A suspend function that returns its Boolean argument unchanged without suspending.
 */
package com.calnovik.launcher.ui.home.sections

private suspend fun passOverlayReady(value: Boolean): Boolean = value
