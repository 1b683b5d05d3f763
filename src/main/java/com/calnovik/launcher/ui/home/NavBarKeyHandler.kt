/*
 * Turns key events into actions for a dialog that is split into a navigation bar and a content
 * zone. currentFocusZone decides whether a key goes to contentKeyHandler or moves
 * navBarFocusedIndex. While content interaction is locked, every event is consumed and only a Back
 * key-down reaches the content handler. In Immediate mode, moving bar focus calls
 * onNavigationChange right away. In Explicit mode the change waits for activate, or for Right on a
 * vertical bar, and that key also moves focus into content.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import com.calnovik.launcher.input.LauncherInputKeys

internal class NavBarKeyHandler(
  private val isContentInteractionLocked: () -> Boolean,
  private val contentKeyHandler: ContentKeyHandler,
  private val onDismissRequest: () -> Unit,
  private val orientation: NavigationBarOrientation,
  private val navigationSelectionMode: NavigationSelectionMode,
  private val onNavigationChange: (Int) -> Unit,
  private val navigationState: DialogNavigationState,
  private val currentFocusZone: MutableState<DialogFocusZone>,
  private val navBarFocusedIndex: MutableIntState,
) : (KeyEvent) -> Boolean {
  override fun invoke(event: KeyEvent): Boolean =
    handleKey(event)

  @Suppress("ReturnCount")
  private fun handleKey(event: KeyEvent): Boolean {
    val keyCode = event.nativeKeyEvent.keyCode
    val isBackKey = LauncherInputKeys.isBackKey(keyCode)
    // This check comes before the key-type filter, so key-up events are consumed too while locked;
    // Back is still passed on so content can react to it.
    if (isContentInteractionLocked()) {
      if (event.type == KeyEventType.KeyDown && isBackKey) contentKeyHandler.onButtonB()
      return true
    }
    // Only key-down events trigger actions; every other event type is returned unconsumed.
    if (event.type != KeyEventType.KeyDown) return false

    return when {
      isBackKey -> {
        when (currentFocusZone.value) {
          // onButtonB reports whether content used Back. If it did not, focus falls back to the
          // bar, so from content, dismissing takes a second Back press made from the bar.
          DialogFocusZone.Content -> if (!contentKeyHandler.onButtonB()) {
            currentFocusZone.value = DialogFocusZone.NavigationBar
          }
          else -> onDismissRequest()
        }
        true
      }

      // Shoulder keys act only in the content zone, and the content handler's return value decides
      // whether the key counts as consumed.
      LauncherInputKeys.isRightShoulderKey(keyCode) -> {
        when (currentFocusZone.value) {
          DialogFocusZone.Content -> contentKeyHandler.onButtonL2()
          else -> false
        }
      }

      LauncherInputKeys.isLeftShoulderKey(keyCode) -> {
        when (currentFocusZone.value) {
          DialogFocusZone.Content -> contentKeyHandler.onButtonR2()
          else -> false
        }
      }

      LauncherInputKeys.isDpadUpKey(keyCode) -> {
        when (currentFocusZone.value) {
          DialogFocusZone.Content -> {
            contentKeyHandler.onDpadUp()
            true
          }

          DialogFocusZone.NavigationBar -> {
            if (orientation == NavigationBarOrientation.Vertical) {
              // Clamped at 0: at index 0, prev stays 0, so nothing changes and no navigation
              // change fires, but the key is still consumed.
              val prev = (navBarFocusedIndex.intValue - 1).coerceAtLeast(0)
              if (prev != navBarFocusedIndex.intValue) {
                navBarFocusedIndex.intValue = prev
                if (navigationSelectionMode == NavigationSelectionMode.Immediate) {
                  onNavigationChange(prev)
                }
              }
              true
            } else {
              // On a horizontal bar, Up and Down are not used and stay unconsumed.
              false
            }
          }

          else -> false
        }
      }

      LauncherInputKeys.isDpadDownKey(keyCode) -> {
        when (currentFocusZone.value) {
          DialogFocusZone.Content -> {
            contentKeyHandler.onDpadDown()
            true
          }

          DialogFocusZone.NavigationBar -> {
            if (orientation == NavigationBarOrientation.Vertical) {
              // Clamped to the last section: with 3 sections at index 2, next stays 2 and nothing
              // fires.
              val next = (navBarFocusedIndex.intValue + 1).coerceAtMost(navigationState.sections.lastIndex)
              if (next != navBarFocusedIndex.intValue) {
                navBarFocusedIndex.intValue = next
                if (navigationSelectionMode == NavigationSelectionMode.Immediate) {
                  onNavigationChange(next)
                }
              }
              true
            } else {
              false
            }
          }

          else -> false
        }
      }

      LauncherInputKeys.isDpadLeftKey(keyCode) -> {
        when (currentFocusZone.value) {
          DialogFocusZone.Content -> {
            // Left that content does not use moves focus out to the bar; the key is consumed in
            // both cases.
            if (!contentKeyHandler.onDpadLeft() && !isContentInteractionLocked()) {
              currentFocusZone.value = DialogFocusZone.NavigationBar
            }
            true
          }

          DialogFocusZone.NavigationBar -> {
            if (orientation == NavigationBarOrientation.Horizontal) {
              val prev = (navBarFocusedIndex.intValue - 1).coerceAtLeast(0)
              if (prev != navBarFocusedIndex.intValue) {
                navBarFocusedIndex.intValue = prev
                if (navigationSelectionMode == NavigationSelectionMode.Immediate) {
                  onNavigationChange(prev)
                }
              }
              true
            } else {
              // On a vertical bar, Left is not used by the bar and stays unconsumed.
              false
            }
          }

          else -> false
        }
      }

      LauncherInputKeys.isDpadRightKey(keyCode) -> {
        when (currentFocusZone.value) {
          DialogFocusZone.Content -> {
            contentKeyHandler.onDpadRight()
            true
          }

          DialogFocusZone.NavigationBar -> {
            if (orientation == NavigationBarOrientation.Horizontal) {
              val next = (navBarFocusedIndex.intValue + 1).coerceAtMost(navigationState.sections.lastIndex)
              if (next != navBarFocusedIndex.intValue) {
                navBarFocusedIndex.intValue = next
                if (navigationSelectionMode == NavigationSelectionMode.Immediate) {
                  onNavigationChange(next)
                }
              }
              true
            } else {
              // On a vertical bar, Right enters content. In Explicit mode it first commits the
              // focused index; in Immediate mode that index was already applied while moving.
              if (navigationSelectionMode == NavigationSelectionMode.Explicit) {
                onNavigationChange(navBarFocusedIndex.intValue)
              }
              currentFocusZone.value = DialogFocusZone.Content
              true
            }
          }

          else -> false
        }
      }

      LauncherInputKeys.isActivateKey(keyCode) -> {
        when (currentFocusZone.value) {
          DialogFocusZone.Content -> {
            contentKeyHandler.onButtonA()
            true
          }

          DialogFocusZone.NavigationBar -> {
            // Activate commits the focused index in Explicit mode only, because Immediate mode
            // already reported it on each move; in both modes, focus then goes to content.
            if (navigationSelectionMode == NavigationSelectionMode.Explicit) {
              onNavigationChange(navBarFocusedIndex.intValue)
            }
            currentFocusZone.value = DialogFocusZone.Content
            true
          }

          else -> false
        }
      }

      else -> false
    }
  }
}
