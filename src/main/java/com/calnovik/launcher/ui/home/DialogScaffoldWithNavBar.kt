/*
 * Hosts a dialog with a section navigation bar and keeps one focus model that keys, taps and
 * touches all write. DialogScaffoldWithNavBar owns two states: the focus zone and the bar's
 * focused index. It passes them to NavBarKeyHandler for key events and to
 * DialogScaffoldWithNavBarContent for drawing, and NavigationSectionAction and ContentTouchAction
 * write the same states on taps and touches. VerticalNavigationBar only draws the sections from
 * the indexes it is given. Focus is requested on the Surface when the screen key changes or the
 * content lock is released, and each zone change is reported to the caller.
 */
package com.calnovik.launcher.ui.home

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Dialog frame with a navigation bar of sections and the selected section's content. Focus moves
 * between the bar and the content with Left/Right; Back leaves the content first and then calls
 * [onDismiss] unless [preventBackClose] holds (a text field or a system picker is open).
 * [scaffoldKey] tells the screens apart, so focus is placed again when it changes, and again when
 * a text entry or picker ends, unless [preserveFocusOnRecomposition] holds (a system picker is open).
 */
@Composable
internal fun DialogScaffoldWithNavBar(
    navigationState: DialogNavigationState,
    onNavigate: (Int) -> Unit,
    onDismiss: () -> Unit,
    focusKey: Any?,
    modifier: Modifier = Modifier,
    orientation: NavigationBarOrientation = NavigationBarOrientation.Vertical,
    scaffoldKey: Any? = focusKey,
    contentKeyHandler: ContentKeyHandler,
    onFocusRecovery: (() -> Unit)? = null,
    onContentAreaFocusedChanged: (Boolean) -> Unit = {},
    preventBackClose: () -> Boolean = { false },
    preserveFocusOnRecomposition: () -> Boolean = { false },
) {
    // The requester is attached to the Surface below, so a focus request puts key focus on the
    // whole scaffold, and its preview key handler then sees keys before any child does.
    val focusRequester = remember { FocusRequester() }
    // The focus zone starts in the navigation bar. The key handler, the content and the tap and
    // touch actions all read and write this one holder.
    val currentFocusZone = remember { mutableStateOf(DialogFocusZone.NavigationBar) }
    // Seeded once from the selected section. remember has no key here, so a later change of
    // selectedSectionIndex does not reseed it; from then on only the key handler and the tap
    // action move it.
    val navBarFocusedIndex = remember { mutableIntStateOf(navigationState.selectedSectionIndex) }
    // Wraps the lock as State, so the effect below can key on it and the key handler and content
    // can read it. It recomputes only when snapshot state read inside preventBackClose changes.
    val contentInteractionLocked = remember { derivedStateOf { preventBackClose() } }

    // Keyed on both the screen key and the lock. For example, when a text field closes, the lock
    // goes from true to false, the effect restarts and focus returns to the scaffold.
    LaunchedEffect(scaffoldKey, contentInteractionLocked.value) {
        if (!contentInteractionLocked.value && !preserveFocusOnRecomposition()) {
            // A focus request that throws is caught. If onFocusRecovery was given, it is called in
            // place of crashing.
            runCatching { focusRequester.requestFocus() }.onFailure { onFocusRecovery?.invoke() }
        }
    }
    // Runs on the first composition too, so the caller learns false at once because the zone
    // starts in the bar. After that it runs on every zone change.
    LaunchedEffect(currentFocusZone.value) {
        onContentAreaFocusedChanged(currentFocusZone.value == DialogFocusZone.Content)
    }

    // The key handler sits on the focusable Surface, so it previews every key before the content.
    // It reads the lock through a lambda, so it sees the current value, and it checks
    // preventBackClose again at the moment Back arrives. Immediate selection mode is passed both
    // here and to the content, so both apply a section change the same way.
    Surface(
        modifier = modifier
            .focusRequester(focusRequester)
            .focusable()
            .onPreviewKeyEvent(
                NavBarKeyHandler(
                    isContentInteractionLocked = { contentInteractionLocked.value },
                    contentKeyHandler = contentKeyHandler,
                    onDismissRequest = { if (!preventBackClose()) onDismiss() },
                    orientation = orientation,
                    navigationSelectionMode = NavigationSelectionMode.Immediate,
                    onNavigationChange = onNavigate,
                    navigationState = navigationState,
                    currentFocusZone = currentFocusZone,
                    navBarFocusedIndex = navBarFocusedIndex,
                ),
            ),
        shape = RoundedCornerShape(24.dp),
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.96f),
    ) {
        // key(scaffoldKey) discards the content's remembered state when the screen key changes, so
        // a new screen is composed fresh. The focus states above sit outside the key and survive.
        key(scaffoldKey) {
            // Gets the same zone, index and lock holders as the key handler, so drawing and key
            // handling work from one source.
            DialogScaffoldWithNavBarContent(
                orientation = orientation,
                navigationState = navigationState,
                onNavigationChange = onNavigate,
                navigationSelectionMode = NavigationSelectionMode.Immediate,
                contentInteractionLocked = contentInteractionLocked,
                navBarFocusedIndex = navBarFocusedIndex,
                currentFocusZone = currentFocusZone,
            )
        }
    }
}

/**
 * The vertical list of a dialog's sections: the selected one is marked, the focused one is
 * highlighted while the bar has focus.
 */
@Composable
internal fun VerticalNavigationBar(
    sections: List<NavigationSection>,
    selectedIndex: Int,
    focusedIndex: Int,
    isFocused: Boolean,
    onSectionClick: (Int) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // Fixed 220dp wide and full height, and it scrolls when the sections do not fit. Padding comes
    // after verticalScroll, so the padding scrolls with the items.
    Column(
        modifier = Modifier
            .width(220.dp)
            .fillMaxHeight()
            .background(colors.surfaceVariant.copy(alpha = 0.5f))
            .verticalScroll(rememberScrollState())
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The focus highlight needs both the bar focus and a matching index. For example, with
        // focusedIndex 2 and isFocused false, no item is highlighted, while the item at
        // selectedIndex stays marked.
        sections.forEachIndexed { index, section ->
            NavigationBarItem(
                icon = section.icon,
                label = section.label,
                subtitle = section.subtitle,
                isNavBarFocused = isFocused,
                isSelected = index == selectedIndex,
                isFocused = isFocused && index == focusedIndex,
                onClick = NavigationSectionClickAction(onSectionClick, index),
            )
        }
    }
}

/**
 * A tap on a section of the navigation bar: it becomes the focused and the selected section, and
 * focus moves on to the content.
 */
internal class NavigationSectionAction(
    private val onNavigationChange: (Int) -> Unit,
    private val navigationSelectionMode: NavigationSelectionMode,
    private val navBarFocusedIndex: MutableIntState,
    private val currentFocusZone: MutableState<DialogFocusZone>,
) : (Int) -> Unit {
    /**
     * Order matters: the bar index is set first, then the section changes, then focus moves to the
     * content.
     */
    override fun invoke(index: Int) {
        // Set before onNavigationChange, so when focus returns to the bar it is on the tapped
        // section.
        navBarFocusedIndex.intValue = index
        onNavigationChange(index)
        // Set last, so the zone ends in the content even if the navigation callback wrote the
        // zone.
        currentFocusZone.value = DialogFocusZone.Content
    }
}

/**
 * A touch in the content area gives the content focus, unless the content is locked. The event is
 * never consumed, so the content still handles the touch.
 */
internal class ContentTouchAction(
    private val contentInteractionLocked: State<Boolean>,
    private val currentFocusZone: MutableState<DialogFocusZone>,
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        // Only ACTION_DOWN counts, so the zone changes once per gesture and not on every move.
        // While the content is locked, the zone stays where it is.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !contentInteractionLocked.value) {
            currentFocusZone.value = DialogFocusZone.Content
        }
        return false
    }
}
