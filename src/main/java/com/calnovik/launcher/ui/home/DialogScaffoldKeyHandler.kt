/*
 * Routes key events in a dialog between a sidebar of actions and a content area, using a shared
 * focus-zone state. While content interaction is locked, every event is swallowed and only Back
 * reaches the content handler. Otherwise key-downs are dispatched by key and zone: the D-pad moves
 * within or between zones, activate clicks or forwards, and Back lets content consume it before
 * the dialog dismisses.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import com.calnovik.launcher.input.LauncherInputKeys
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlinx.coroutines.Job

/**
 * The focused sidebar index is fixed at construction, so the handler must be rebuilt with each
 * reported index for repeated presses to keep moving.
 */
internal class DialogScaffoldKeyHandler(
    private val isContentInteractionLocked: () -> Boolean,
    private val contentKeyHandler: ContentKeyHandler,
    private val onDismissHandler: () -> Job,
    private val sidebarActions: List<SidebarAction>,
    private val sidebarFocusedIndex: Int,
    private val onSidebarFocusedIndexChange: (Int) -> Unit,
    private val currentFocusZone: MutableState<DialogFocusZone>,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        val keyCode = event.nativeKeyEvent.keyCode
        val isBack = LauncherInputKeys.isBackKey(keyCode)
        val locked = isContentInteractionLocked()

        // When locked, both key-down and key-up are consumed. Back's key-down still goes to the
        // content handler, whose result is ignored, so the dialog never dismisses here.
        if (locked) {
            if (event.type == KeyEventType.KeyDown) {
                return when {
                    isBack -> {
                        contentKeyHandler.onButtonB()
                        true
                    }
                    else -> true
                }
            }
            return true
        }

        // When unlocked, key-ups and other event types pass through unconsumed.
        if (event.type != KeyEventType.KeyDown) return false

        val isActivate = LauncherInputKeys.isActivateKey(keyCode)

        return when {
            isBack -> {
                val zone = currentFocusZone.value
                when (zone) {
                    DialogFocusZone.Content -> {
                        // Content gets the first chance at Back; a false return means it did not
                        // consume the key, so the dialog dismisses.
                        if (!contentKeyHandler.onButtonB()) {
                            onDismissHandler()
                        }
                    }
                    else -> {
                        onDismissHandler()
                    }
                }
                true
            }

            LauncherInputKeys.isDpadUpKey(keyCode) -> {
                val zone = currentFocusZone.value
                when (zone) {
                    DialogFocusZone.Sidebar -> {
                        if (sidebarActions.isNotEmpty()) {
                            // Clamped at the top, e.g. index 0 stays 0. The empty check avoids
                            // reporting an index when there are no actions.
                            val newIdx = (sidebarFocusedIndex - 1).coerceAtLeast(0)
                            onSidebarFocusedIndexChange(newIdx)
                        }
                        true
                    }
                    DialogFocusZone.Content -> {
                        contentKeyHandler.onDpadUp()
                        true
                    }
                    else -> false
                }
            }

            LauncherInputKeys.isDpadDownKey(keyCode) -> {
                val zone = currentFocusZone.value
                when (zone) {
                    DialogFocusZone.Sidebar -> {
                        if (sidebarActions.isNotEmpty()) {
                            // Clamped at the bottom, e.g. with three actions index 2 stays 2.
                            // Without the empty check, lastIndex would be -1.
                            val newIdx = (sidebarFocusedIndex + 1).coerceAtMost(sidebarActions.lastIndex)
                            onSidebarFocusedIndexChange(newIdx)
                        }
                        true
                    }
                    DialogFocusZone.Content -> {
                        contentKeyHandler.onDpadDown()
                        true
                    }
                    else -> false
                }
            }

            LauncherInputKeys.isDpadLeftKey(keyCode) -> {
                val zone = currentFocusZone.value
                when (zone) {
                    DialogFocusZone.Content -> {
                        val handled = contentKeyHandler.onDpadLeft()
                        // Focus moves to the sidebar only when content did not use Left, the
                        // sidebar has actions, and that call did not turn the lock on.
                        if (!handled && sidebarActions.isNotEmpty() && !isContentInteractionLocked()) {
                            currentFocusZone.value = DialogFocusZone.Sidebar
                        }
                        // Reported as handled unless content ignored Left and interaction became
                        // locked during the call.
                        handled || !isContentInteractionLocked()
                    }
                    else -> true
                }
            }

            LauncherInputKeys.isDpadRightKey(keyCode) -> {
                val zone = currentFocusZone.value
                when (zone) {
                    DialogFocusZone.Sidebar -> {
                        currentFocusZone.value = DialogFocusZone.Content
                        true
                    }
                    DialogFocusZone.Content -> {
                        contentKeyHandler.onDpadRight()
                        true
                    }
                    else -> false
                }
            }

            isActivate -> {
                val zone = currentFocusZone.value
                when (zone) {
                    DialogFocusZone.Sidebar -> {
                        // getOrNull skips the click when the stored index is out of range; an
                        // action with a null onClick does nothing.
                        sidebarActions.getOrNull(sidebarFocusedIndex)?.onClick?.invoke()
                        // Rechecked after the click, so an action that locks content leaves focus
                        // in the sidebar.
                        if (!isContentInteractionLocked()) {
                            currentFocusZone.value = DialogFocusZone.Content
                        }
                        true
                    }
                    DialogFocusZone.Content -> {
                        contentKeyHandler.onButtonA()
                        true
                    }
                    else -> false
                }
            }

            else -> false
        }
    }
}
