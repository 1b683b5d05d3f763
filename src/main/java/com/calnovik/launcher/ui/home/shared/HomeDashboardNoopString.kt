/*
 * Callback taking one string that ignores it and returns Unit.
 */
package com.calnovik.launcher.ui.home.shared

private val HomeDashboardNoopString: (String) -> Unit = {}
