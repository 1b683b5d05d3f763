/*
 * No-argument lambda with an empty body, so invoking it changes nothing.
 */
package com.calnovik.launcher.ui.home.sections

internal val RomsBrowserPaneEmptyAction8: () -> Unit = {}
