/*
 * Sets the XMB nav bar hidden only when hidePrimaryNavigationByScene is false; when it is true,
 * visibility is left as it was.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

fun hideXmbNavBarForScene(
    hidePrimaryNavigationByScene: Boolean,
    xmbNavBarVisible: MutableState<Boolean>
) {
    if (!hidePrimaryNavigationByScene) {
        HomeScreenRuntimeHost.setXmbNavBarVisible(xmbNavBarVisible, false)
    }
}
