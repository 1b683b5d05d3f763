/*
 * Parameterless callback with an empty body, so calling it changes nothing.
 */
package com.calnovik.launcher.ui.home.shared

private val HomeDashboardNoopUnit: () -> Unit = {}
