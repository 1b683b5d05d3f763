/*
 * Callback taking a list of strings that does nothing with it.
 */
package com.calnovik.launcher.ui.home.shared

private val HomeDashboardNoopList: (List<String>) -> Unit = {}
