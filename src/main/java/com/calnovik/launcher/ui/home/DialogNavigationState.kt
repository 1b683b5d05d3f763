/*
 * Pairs a list of sections with a selected index that defaults to zero, the first.
 */
package com.calnovik.launcher.ui.home

data class DialogNavigationState(
    val sections: List<NavigationSection>,
    val selectedSectionIndex: Int = 0,
)
