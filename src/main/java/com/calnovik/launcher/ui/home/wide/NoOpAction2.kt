/*
 * Supplies an empty action for callbacks that should do nothing.
 */
package com.calnovik.launcher.ui.home.wide

internal fun noOpActionTwo(): () -> Unit = {}
