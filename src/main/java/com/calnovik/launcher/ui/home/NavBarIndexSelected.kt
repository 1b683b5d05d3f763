/*
 * Handles a chosen navigation bar index by storing it as the focused index, reporting it through
 * onNavigationChange, and then setting the focus zone: Explicit mode moves focus into Content, any
 * other mode keeps it on NavigationBar.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class NavBarIndexSelected(
  private val onNavigationChange: (Int) -> Unit,
  private val navigationSelectionMode: NavigationSelectionMode,
  private val navBarFocusedIndex: MutableIntState,
  private val currentFocusZone: MutableState<DialogFocusZone>,
) : (Int) -> Unit {
  override fun invoke(index: Int) {
    navBarFocusedIndex.intValue = index
    onNavigationChange(index)
    currentFocusZone.value = if (navigationSelectionMode == NavigationSelectionMode.Explicit) {
      DialogFocusZone.Content
    } else {
      DialogFocusZone.NavigationBar
    }
  }
}
