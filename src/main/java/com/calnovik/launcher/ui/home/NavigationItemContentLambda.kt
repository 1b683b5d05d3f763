/*
 * Builds the per-index renderer for a lazy list of navigation sections. Each index is looked up in
 * items and drawn as a NavigationBarItem, selected when it equals selectedIndex and focused only
 * when the whole bar has focus and the index equals focusedIndex.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal fun NavigationItemContentLambda(
    items: List<NavigationSection>,
    selectedIndex: Int,
    isFocused: Boolean,
    focusedIndex: Int,
    onSectionClick: (Int) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val section = items[index]
    val isSelected = index == selectedIndex
    val isThisFocused = isFocused && index == focusedIndex
    NavigationBarItem(
        icon = section.icon,
        label = section.label,
        subtitle = section.subtitle,
        isNavBarFocused = isFocused,
        isSelected = isSelected,
        isFocused = isThisFocused,
        onClick = remember(onSectionClick, index) { NavigationSectionClickAction(onSectionClick, index) }
    )
}
