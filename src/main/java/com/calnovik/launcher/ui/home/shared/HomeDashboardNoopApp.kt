/*
 * Empty callback that takes an InstalledApp and ignores it.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.apps.InstalledApp

private val HomeDashboardNoopApp: (InstalledApp) -> Unit = {}
