/*
 * Decides what a key press does on the home screen and returns whether the key was consumed.
 * invoke first drops ignored keys, then lets a visible panel swallow every key except the two
 * delete keys. Otherwise, and only for events whose KeyEvents.type is 2, it reads the FocusRegion
 * held in currentSection. From there it moves focusIndex within sectionList, switches
 * currentSection between NavigationBar and Content, or forwards the key to a PanelKeyHandler. That
 * handler is sectionActions unless navigationHeaderState claims the keys. Every move stores the
 * new index before onSelectionChanged and selectionListener run, so those callbacks see the new
 * value.
 */
package unnamed;

import android.view.KeyEvent;

public final class HomeKeyHandler implements Function1 {
    public final ActionCallback isPanelVisible;
    public final PanelKeyHandler sectionActions;
    public final NavigationHeaderState transitionState;
    public final ActionCallback isHeaderActive;
    public final ActionCallback onNavigateBack;
    public final Function1 analytics;
    public final ActionCallback onCollapse;
    public final ActionCallback onSelectionChanged;
    public final UpdateMode focusMode;
    public final Function1 selectionListener;
    public final SectionList sectionList;
    public final ValueState currentSection;
    /**
     * A value of -1 means the header has focus and no list entry does; values from 0 up index
     * sectionList.sections.
     */
    public final IntState focusIndex;

    public HomeKeyHandler(ActionCallback isPanelVisible, PanelKeyHandler sectionActions, NavigationHeaderState transitionState, ActionCallback isHeaderActive, ActionCallback onNavigateBack, Function1 analytics, ActionCallback onCollapse, ActionCallback onSelectionChanged, UpdateMode focusMode, Function1 selectionListener, SectionList sectionList, ValueState currentSection, IntState focusIndex) {
        this.isPanelVisible = isPanelVisible;
        this.sectionActions = sectionActions;
        this.transitionState = transitionState;
        this.isHeaderActive = isHeaderActive;
        this.onNavigateBack = onNavigateBack;
        this.analytics = analytics;
        this.onCollapse = onCollapse;
        this.onSelectionChanged = onSelectionChanged;
        this.focusMode = focusMode;
        this.selectionListener = selectionListener;
        this.sectionList = sectionList;
        this.currentSection = currentSection;
        this.focusIndex = focusIndex;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object o) {
        // The argument must be a ComposeKeyEvent; the native Android event is taken from it.
        KeyEvent keyEvent = ((ComposeKeyEvent) o).nativeKeyEvent;
        if (KeyCodes.isIgnoredKey(keyEvent.getKeyCode())) {
            return Boolean.FALSE;
        }
        int keyCode = keyEvent.getKeyCode();
        boolean isBack = KeyCodes.isBackKey(keyCode);
        // Visibility is asked again on every call, so a panel opened by an earlier key takes
        // effect immediately.
        boolean panelVisible = (Boolean) this.isPanelVisible.invoke();
        PanelKeyHandler panelKeyHandler = this.sectionActions;
        if (panelVisible) {
            // While the panel is shown every key except the two delete keys (67, 112) is consumed
            if (keyCode != 67 && keyCode != 112) {
                // Inside the panel, only a back key of type 2 reaches onBack, and its return value
                // is ignored. Every other non-delete key still returns TRUE.
                if (KeyEvents.type(keyEvent) == 2 && isBack) {
                    panelKeyHandler.onBack.invoke();
                }
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Events of any other type fall through to the FALSE at the end.
        if (KeyEvents.type(keyEvent) == 2) {
            boolean isConfirm = KeyCodes.isConfirmKey(keyCode);
            ValueState currentSection = this.currentSection;
            FocusRegion value = (FocusRegion) currentSection.getValue();
            NavigationHeaderState navigationHeaderState = this.transitionState;
            IntState focusIndex = this.focusIndex;
            FocusRegion navigationBar = FocusRegion.NavigationBar;
            ActionCallback interacting;
            boolean cancelsHeaderInteraction;
            // Worked out before the handler swap below, from the original focus. It is true only
            // when NavigationBar is the region, no entry is focused, and the header reports that
            // it is interacting.
            if (value == navigationBar && focusIndex.getIntValue() < 0 && navigationHeaderState != null && (interacting = navigationHeaderState.isInteracting) != null && (Boolean) interacting.invoke()) {
                cancelsHeaderInteraction = true;
            } else {
                cancelsHeaderInteraction = false;
            }
            // The header handles the keys while no list entry is focused, or when it asks for them
            if (navigationHeaderState != null && (focusIndex.getIntValue() < 0 || (Boolean) navigationHeaderState.handlesKeys.invoke())) {
                panelKeyHandler = navigationHeaderState.keyHandler;
            }
            FocusRegion content = FocusRegion.Content;
            boolean handled;
            // Back always counts as handled. The steps run in order: the content handler gets the
            // first try, then an active header navigates back, then a header interaction is
            // cancelled, then Content falls back to NavigationBar, and otherwise onNavigateBack
            // runs.
            if (isBack) {
                // When the region is Content and the handler's onBack returns true, the key is
                // consumed and none of the fallbacks below run.
                if ((FocusRegion) currentSection.getValue() != content || !(Boolean) panelKeyHandler.onBack.invoke()) {
                    if ((FocusRegion) currentSection.getValue() == content && (Boolean) this.isHeaderActive.invoke()) {
                        this.onNavigateBack.invoke();
                    } else if (cancelsHeaderInteraction) {
                        this.analytics.invoke("header_interaction_cancelled");
                        this.onCollapse.invoke();
                    } else if ((FocusRegion) currentSection.getValue() == content) {
                        this.analytics.invoke("content_to_nav_back");
                        currentSection.setValue(navigationBar);
                    } else {
                        this.onNavigateBack.invoke();
                    }
                }
                handled = true;
            } else if (KeyCodes.isPreviousTabKey(keyCode)) {
                FocusRegion region = (FocusRegion) currentSection.getValue();
                // Only the region that the switch map sends to case 1 forwards this key; the
                // handler's Boolean becomes the result. Other regions leave the key unhandled.
                switch (FocusRegionSwitchMap.$SwitchMap$unnamed$FocusRegion[region.ordinal()]) {
                    case 1:
                        handled = (Boolean) panelKeyHandler.onPreviousTab.invoke();
                        break;
                    default:
                        handled = false;
                        break;
                }
            } else if (KeyCodes.isNextTabKey(keyCode)) {
                FocusRegion region = (FocusRegion) currentSection.getValue();
                switch (FocusRegionSwitchMap.$SwitchMap$unnamed$FocusRegion[region.ordinal()]) {
                    case 1:
                        handled = (Boolean) panelKeyHandler.onNextTab.invoke();
                        break;
                    default:
                        handled = false;
                        break;
                }
            } else if (KeyCodes.isUpKey(keyCode)) {
                // In the region with ordinal 0, up moves the list focus. In ordinal 2 it goes to
                // the handler's onUp. Any other region leaves it unhandled.
                int ordinal = ((FocusRegion) currentSection.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 2) {
                        handled = false;
                    } else {
                        panelKeyHandler.onUp.invoke();
                        handled = true;
                    }
                } else {
                    int newIndex;
                    // Example: focus 3 becomes 2. Focus 0 becomes -1 only if a header exists.
                    // Focus 0 with no header, or focus -1, stays put but still counts as handled.
                    if (focusIndex.getIntValue() > 0) {
                        newIndex = focusIndex.getIntValue() - 1;
                    } else if (focusIndex.getIntValue() == 0 && navigationHeaderState != null) {
                        // Moving up from the first entry focuses the header
                        newIndex = -1;
                    } else {
                        newIndex = focusIndex.getIntValue();
                    }
                    if (newIndex != focusIndex.getIntValue()) {
                        // Collapse runs only when landing on a list entry, not when moving onto
                        // the header.
                        if (newIndex >= 0) {
                            this.onCollapse.invoke();
                        }
                        focusIndex.setIntValue(newIndex);
                        this.onSelectionChanged.invoke();
                        // In Immediate mode the listener gets the new entry at once. Moving to the
                        // header (-1) never notifies it.
                        if (this.focusMode == UpdateMode.Immediate && newIndex >= 0) {
                            this.selectionListener.invoke(newIndex);
                        }
                    }
                    handled = true;
                }
            } else if (KeyCodes.isDownKey(keyCode)) {
                int ordinal = ((FocusRegion) currentSection.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 2) {
                        handled = false;
                    } else {
                        panelKeyHandler.onDown.invoke();
                        handled = true;
                    }
                } else {
                    // newIndex starts as the last valid index. Example with 5 sections: focus -1
                    // becomes 0, focus 2 becomes 3, and focus 4 stays at 4, so nothing fires. If
                    // the focus is past the end because the list shrank, it is pulled back to the
                    // last entry.
                    int newIndex = this.sectionList.sections.size() - 1;
                    if (focusIndex.getIntValue() < 0 && newIndex >= 0) {
                        newIndex = 0;
                    } else if (focusIndex.getIntValue() >= 0) {
                        int next = focusIndex.getIntValue() + 1;
                        if (next <= newIndex) {
                            newIndex = next;
                        }
                    } else {
                        newIndex = focusIndex.getIntValue();
                    }
                    if (newIndex != focusIndex.getIntValue()) {
                        // Unlike up, down collapses on every change and, in Immediate mode,
                        // notifies the listener without checking the sign of the index.
                        this.onCollapse.invoke();
                        focusIndex.setIntValue(newIndex);
                        this.onSelectionChanged.invoke();
                        if (this.focusMode == UpdateMode.Immediate) {
                            this.selectionListener.invoke(newIndex);
                        }
                    }
                    handled = true;
                }
            } else if (KeyCodes.isLeftKey(keyCode)) {
                int ordinal = ((FocusRegion) currentSection.getValue()).ordinal();
                // Only ordinal 2 handles left, and it always counts as handled, even when nothing
                // visible changes.
                if (ordinal != 0 && ordinal == 2) {
                    // Visibility is read again because onLeft may itself have opened the panel.
                    // Focus hands off to NavigationBar only when the handler declines and no panel
                    // is showing.
                    if (!(Boolean) panelKeyHandler.onLeft.invoke() && !(Boolean) this.isPanelVisible.invoke()) {
                        this.analytics.invoke("content_to_nav_left_handoff");
                        currentSection.setValue(navigationBar);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
            } else if (KeyCodes.isRightKey(keyCode)) {
                int ordinal = ((FocusRegion) currentSection.getValue()).ordinal();
                if (ordinal == 0) {
                    // With the header focused, right first collapses. It then enters Content if
                    // the header allows it, or else activates the header. Without a header, only
                    // the collapse happens.
                    if (focusIndex.getIntValue() < 0) {
                        this.onCollapse.invoke();
                        ActionCallback canEnterContent;
                        if (navigationHeaderState != null && (canEnterContent = navigationHeaderState.canEnterContent) != null && (Boolean) canEnterContent.invoke()) {
                            this.analytics.invoke("header_to_content");
                            currentSection.setValue(content);
                        } else if (navigationHeaderState != null) {
                            ActionCallback onActivate = navigationHeaderState.onActivate;
                            if (onActivate != null) {
                                onActivate.invoke();
                            }
                        }
                    } else {
                        // Both branches pass the focused index to selectionListener before
                        // switching to Content, so entering Content always reports the current
                        // entry.
                        if (this.focusMode == UpdateMode.Explicit) {
                            this.selectionListener.invoke(focusIndex.getIntValue());
                        } else {
                            this.selectionListener.invoke(focusIndex.getIntValue());
                        }
                        this.analytics.invoke("nav_to_content_right");
                        currentSection.setValue(content);
                    }
                    handled = true;
                } else if (ordinal == 2) {
                    panelKeyHandler.onRight.invoke();
                    handled = true;
                } else {
                    handled = false;
                }
            } else if (isConfirm) {
                // Confirm mirrors right for a focused entry. With the header focused it only
                // activates the header: there is no collapse and no move into Content.
                int ordinal = ((FocusRegion) currentSection.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 2) {
                        handled = false;
                    } else {
                        panelKeyHandler.onConfirm.invoke();
                        handled = true;
                    }
                } else {
                    if (focusIndex.getIntValue() < 0) {
                        if (navigationHeaderState != null) {
                            ActionCallback onActivate = navigationHeaderState.onActivate;
                            if (onActivate != null) {
                                onActivate.invoke();
                            }
                        }
                    } else {
                        if (this.focusMode == UpdateMode.Explicit) {
                            this.selectionListener.invoke(focusIndex.getIntValue());
                        } else {
                            this.selectionListener.invoke(focusIndex.getIntValue());
                        }
                        this.analytics.invoke("nav_to_content_activate");
                        currentSection.setValue(content);
                    }
                    handled = true;
                }
            } else if (KeyCodes.isMenuKey(keyCode)) {
                FocusRegion region = (FocusRegion) currentSection.getValue();
                switch (FocusRegionSwitchMap.$SwitchMap$unnamed$FocusRegion[region.ordinal()]) {
                    case 1:
                        handled = (Boolean) panelKeyHandler.onMenu.invoke();
                        break;
                    default:
                        handled = false;
                        break;
                }
            } else if (KeyCodes.isOptionsKey(keyCode)) {
                FocusRegion region = (FocusRegion) currentSection.getValue();
                switch (FocusRegionSwitchMap.$SwitchMap$unnamed$FocusRegion[region.ordinal()]) {
                    case 1:
                        handled = (Boolean) panelKeyHandler.onOptions.invoke();
                        break;
                    default:
                        handled = false;
                        break;
                }
            } else {
                handled = false;
            }
            // The primitive result is autoboxed to Boolean for the Function1 return.
            return handled;
        }
        return Boolean.FALSE;
    }
}
