/*
 * Empty no-argument callback, so calling it has no effect.
 */
package com.calnovik.launcher.ui.home.shared

private val JumpBackNoopUnit: () -> Unit = {}
