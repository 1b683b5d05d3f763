/*
 * Lays out a dialog body as a top-start row filling 85% of each dimension, with a vertical
 * navigation bar when the orientation is Vertical and the selected section's content in the
 * remaining width. Selection and focus live in caller-owned state. navBarFocusedIndex and
 * currentFocusZone are handed to the click and touch handlers, and reading the focus zone here
 * recomposes the layout when it changes.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun DialogScaffoldWithNavBarContent(
    orientation: NavigationBarOrientation,
    navigationState: DialogNavigationState,
    onNavigationChange: (Int) -> Unit,
    navigationSelectionMode: NavigationSelectionMode,
    contentInteractionLocked: State<Boolean>,
    navBarFocusedIndex: MutableIntState,
    currentFocusZone: MutableState<DialogFocusZone>
) {
    // getOrNull turns an out-of-range index, such as 3 with three sections, into null, so the
    // content area stays empty instead of throwing.
    val selectedSection = navigationState.sections.getOrNull(navigationState.selectedSectionIndex)
    val navBarFocused = currentFocusZone.value == DialogFocusZone.NavigationBar
    
    Row(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .fillMaxHeight(0.85f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Any other orientation draws no bar here, so the content box takes the whole row width.
        if (orientation == NavigationBarOrientation.Vertical) {
            VerticalNavigationBar(
                sections = navigationState.sections,
                selectedIndex = navigationState.selectedSectionIndex,
                focusedIndex = navBarFocusedIndex.intValue,
                isFocused = navBarFocused,
                onSectionClick = remember(onNavigationChange, navigationSelectionMode) {
                    // Keyed only on the callback and selection mode; the state holders are passed
                    // as objects, so later value changes reach the handler without rebuilding it.
                    NavigationSectionAction(
                        onNavigationChange,
                        navigationSelectionMode,
                        navBarFocusedIndex,
                        currentFocusZone
                    )
                }
            )
        }
        
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(16.dp)
                .pointerInteropFilter(
                    onTouchEvent = remember(contentInteractionLocked) {
                        // Each raw touch on the content area goes through this handler, and its
                        // Boolean result tells the interop filter whether the event was consumed.
                        ContentTouchAction(contentInteractionLocked, currentFocusZone)
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            selectedSection?.content?.invoke()
        }
    }
}
