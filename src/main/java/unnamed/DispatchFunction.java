/*
 * Holds one of several small callbacks behind a single Function1 type. The constructor stores an
 * integer selector and one captured object. invoke switches on the selector, casts both the
 * argument and the captured object to the types that branch expects, and returns either Unit or a
 * Boolean. The largest branch routes a hardware key event through a browser screen's state,
 * invokes whichever stored callback matches the key and mode, and returns whether the key counts
 * as handled. Other branches draw a rounded colour or gradient fill, draw a bitmap, attach a
 * listener, update toggle or mutable state, react to a throwable, or transform matrix values
 * through a cursor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared callback implementation; {@code selector} picks which behaviour runs on {@link #invoke(Object)}.
 */
public final class DispatchFunction implements Function1 {
    /**
     * Chooses the branch of invoke: values 0 to 8 have their own cases, and any other value
     * reaches the default matrix branch.
     */
    public final int selector;
    /**
     * Holds the branch-specific target. It is public and not final, so it can be reassigned after
     * construction, and each branch casts it to its own type on every call.
     */
    public Object captured;

    /**
     * Stores the pair without checking it, so a selector paired with the wrong captured type fails
     * only later, with a ClassCastException when invoke casts it.
     */
    public DispatchFunction(int selector, Object captured) {
        this.selector = selector;
        this.captured = captured;
    }

    /**
     * Neither p nor captured is type-checked, so the argument type depends on selector: Throwable
     * for 0 and 3, DrawScope for 1, 4 and 5, KeyInput for 2 and 7, Boolean for 6 and 8, and
     * Matrix4 otherwise.
     */
    @Override
    public final Object invoke(Object p) {
        switch (selector) {
            case 0: {
                // The throwable is only cast, never inspected, so whatever throwable arrives, the
                // captured process state is cancelled.
                final Throwable obj = (Throwable)p;
                ((PassThroughProcessState)this.captured).cancel();
                return Unit.INSTANCE;
            }
            case 1: {
                final DrawScope $this$drawBehind = (DrawScope)p;
                Intrinsics.checkNotNullParameter($this$drawBehind, "$this$drawBehind");
                // The captured value picks the fill. An Integer ARGB colour draws a solid rounded
                // rectangle, a ThemeCounterValue draws a two-colour gradient, and any other value,
                // null included, draws nothing and still returns Unit.
                final Object color = this.captured;
                if (color instanceof Integer) {
                    final long color2 = ColorUtils2.fromArgb(((Number)color).intValue());
                    // The radius comes from the scope's toPx. For a result of 12.0, the raw bits
                    // are 0x41400000 and the packed long is 0x4140000041400000. The 0xffffffffL
                    // mask stops sign extension of the low half from overwriting the high half.
                    final float value = $this$drawBehind.toPx(6.0F);
                    // corner radius: the same float packed into the high and low 32 bits
                    DrawScope.drawRoundRectColor($this$drawBehind, color2, 0L, 0L,
                            (long) Float.floatToRawIntBits(value) << 32 | Float.floatToRawIntBits(value) & 0xffffffffL,
                            null, 246);
                }
                else if (color instanceof ThemeCounterValue) {
                    // startColor becomes the first stop and endColor the second, so the gradient
                    // runs from the start colour at offset 0L, which packs 0.0 for both
                    // coordinates, toward the end colour.
                    final ColorValue[] stops = new ColorValue[2];
                    final ThemeCounterValue themeCounterValue = (ThemeCounterValue)color;
                    final long startColor = ColorUtils2.fromArgb(themeCounterValue.startColor);
                    stops[0] = new ColorValue(startColor);
                    final long endColor = ColorUtils2.fromArgb(themeCounterValue.endColor);
                    stops[1] = new ColorValue(endColor);
                    final List list = CollectionHelpers.listOf(stops);
                    // end offset has both coordinates set to +Infinity
                    final GradientBrush brush = new GradientBrush(list, null, 0L, 9187343241974906880L);
                    // This uses the same radius computation as the solid branch, so both fills get
                    // the same corner shape.
                    final float value3 = $this$drawBehind.toPx(6.0F);
                    DrawScope.drawRoundRectBrush($this$drawBehind, brush, 0L, 0L,
                            (long) Float.floatToRawIntBits(value3) << 32 | Float.floatToRawIntBits(value3) & 0xffffffffL,
                            null, 246);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The modes are tried in priority order: active state, image widget preview,
                // visible state, normal home screen, and finally web widget. Only the first
                // matching mode runs, and the Boolean result tells the caller whether the key was
                // consumed.
                final KeyEvent nativeKeyEvent = ((KeyInput)p).event;
                Intrinsics.checkNotNullParameter(nativeKeyEvent, "it");
                final BrowserScreenState browserScreenState = (BrowserScreenState)this.captured;
                final int keyCode = nativeKeyEvent.getKeyCode();
                final KeyClassifier keyClassifier = KeyClassifier.INSTANCE;
                // The three flags are computed once and reused. Where one key satisfies several of
                // them, later checks combine the flags; for example, a menu key that is also
                // secondary skips the apps-popup shortcut.
                final boolean primary = keyClassifier.isPrimary(keyCode);
                final boolean secondary = KeyClassifier.isSecondary(keyCode);
                final boolean tertiary = KeyClassifier.isTertiary(keyCode);
                // This runs before any mode check, so every event that passes the action check
                // reports the primary flag to recordControllerInteraction, even when a later
                // branch ignores the key.
                if (HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent))) {
                    final Function1 recordControllerInteraction = browserScreenState.recordControllerInteraction;
                    // Every callback read in this branch follows the same pattern: an unassigned
                    // one throws UninitializedPropertyAccessException. The screen must assign each
                    // callback before a key can reach the path that reads it.
                    if (recordControllerInteraction == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recordControllerInteraction");
                        throw null;
                    }
                    recordControllerInteraction.invoke(primary);
                }
                final boolean active = ActiveState.isActive();
                // Defaults to true, and only specific paths clear it. Any branch that does
                // nothing, such as a repeated press, still reports the key as consumed.
                boolean handled = true;
                // While ActiveState is active, it takes every key. The event is consumed even when
                // the shared callback is null or the key is neither tertiary nor secondary.
                if (active) {
                    // A repeat count of 0 limits the action to the first event of a press, so
                    // holding the key does not fire the callback again.
                    if (HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent)) && nativeKeyEvent.getRepeatCount() == 0 && (tertiary || secondary)) {
                        final ActionCallback sharedState = ActiveState.sharedState;
                        if (sharedState != null) {
                            sharedState.invoke();
                        }
                    }
                }
                else if (browserScreenState.isImageWidgetPreviewVisible && KeyClassifier.isNavigationKey(keyCode)) {
                    if (secondary && HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent)) && nativeKeyEvent.getRepeatCount() == 0) {
                        final ActionCallback dismiss = browserScreenState.onDismissImageWidgetPreview;
                        if (dismiss == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onDismissImageWidgetPreview");
                            throw null;
                        }
                        dismiss.invoke();
                    }
                }
                else if (browserScreenState.isVisible && KeyClassifier.isNavigationKey(keyCode)) {
                    // Keys with a binding only update KeyRegistry, passing the action check's
                    // result as the pressed flag, so the same key is set and cleared as events
                    // with different actions arrive. Other navigation keys can commit the artwork
                    // anchor edit on a first secondary or tertiary press.
                    if (FocusRingIcons.findBinding(keyClassifier, keyCode) != null) {
                        final LinkedHashSet pressedKeys = KeyRegistry.pressedKeys;
                        KeyRegistry.setPressed(keyCode, HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent)));
                    }
                    else if ((secondary || tertiary) && HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent)) && nativeKeyEvent.getRepeatCount() == 0) {
                        final ActionCallback k = browserScreenState.onCommitArtworkAnchorEdit;
                        if (k == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onCommitArtworkAnchorEdit");
                            throw null;
                        }
                        k.invoke();
                    }
                }
                else if (!browserScreenState.isHidden && !browserScreenState.isPinned) {
                    final MenuState theme = browserScreenState.theme;
                    final FallbackScope fallbackScope = FallbackScope.INSTANCE;
                    final boolean isFallback = Intrinsics.areEqual(theme, fallbackScope);
                    int showDetails = 0;
                    // Any loading, edit-mode, search, focus or drag state, or a theme other than
                    // FallbackScope, returns false without invoking anything.
                    if (isFallback && !browserScreenState.isLoading && !browserScreenState.isEditMode && !browserScreenState.isSearching && !browserScreenState.isFocused && !browserScreenState.isDragging) {
                        if (HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent)) && nativeKeyEvent.getRepeatCount() == 0) {
                            // The two overlay keys return true at once, so they take priority over
                            // the locked, enabled and page-specific handling below.
                            if (KeyClassifier.isDiscordKey(keyCode)) {
                                final ActionCallback l = browserScreenState.onShowDiscordOverlay;
                                if (l == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("onShowDiscordOverlay");
                                    throw null;
                                }
                                l.invoke();
                                return handled;
                            }
                            if (KeyClassifier.isNotificationsKey(keyCode)) {
                                final ActionCallback m = browserScreenState.onShowNotificationsOverlay;
                                if (m == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("onShowNotificationsOverlay");
                                    throw null;
                                }
                                m.invoke();
                                return handled;
                            }
                        }
                        if (browserScreenState.isLocked) {
                            if (HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent)) && nativeKeyEvent.getRepeatCount() == 0 && secondary) {
                                final ActionCallback n = browserScreenState.onAddTabClearAndAcknowledge;
                                if (n == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("onAddTabClearAndAcknowledge");
                                    throw null;
                                }
                                n.invoke();
                                // theme is read again after the callback, so any change that
                                // onAddTabClearAndAcknowledge makes decides whether the menu state
                                // is reset to fallbackScope.
                                if (browserScreenState.theme instanceof FallbackScopeMarker) {
                                    browserScreenState.getOnSetHomeDialogMenuState().invoke(fallbackScope);
                                }
                            }
                            else {
                                handled = false;
                            }
                        }
                        else if (browserScreenState.isEnabled) {
                            if (HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent)) && nativeKeyEvent.getRepeatCount() == 0 && secondary) {
                                // Closes the command picker before clearing editing targets. Both
                                // run only on a first secondary press; any other key in this state
                                // returns false.
                                final Function1 j2 = browserScreenState.onSetShowCommandPicker;
                                if (j2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("onSetShowCommandPicker");
                                    throw null;
                                }
                                j2.invoke(Boolean.FALSE);
                                final ActionCallback o2 = browserScreenState.onClearEditingTargets;
                                if (o2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("onClearEditingTargets");
                                    throw null;
                                }
                                o2.invoke();
                            }
                            else {
                                handled = false;
                            }
                        }
                        else {
                            final boolean homeKey = KeyClassifier.isHomeKey(keyCode);
                            final HomeSection home = HomeSection.Home;
                            final HomeSection roms = HomeSection.Roms;
                            // On pages other than Home and Roms, the home key opens the focused
                            // item menu, and the result is the callback's Boolean. A repeat keeps
                            // handled true without opening the menu. On Home or Roms, the key is
                            // logged and returned as unhandled.
                            if (homeKey) {
                                final HomeSection currentPage = browserScreenState.currentPage;
                                if (currentPage != home && currentPage != roms) {
                                    if (HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent)) && nativeKeyEvent.getRepeatCount() == 0) {
                                        final ActionCallback p3 = browserScreenState.onOpenFocusedItemMenu;
                                        if (p3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("onOpenFocusedItemMenu");
                                            throw null;
                                        }
                                        handled = (Boolean) p3.invoke();
                                    }
                                }
                                else {
                                    final String tag = "Browser2Input";
                                    final StringBuilder sb = new StringBuilder("op=home-key-bypass key=");
                                    sb.append(keyCode);
                                    sb.append(" action=select active=");
                                    sb.append(currentPage);
                                    sb.append(" activeRomCategory=");
                                    sb.append(browserScreenState.title);
                                    Log.d(tag, sb.toString());
                                    handled = false;
                                }
                            }
                            else if (HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent))) {
                                // A menu key that is also secondary skips this shortcut and
                                // reaches the secondary branch. That branch can open the same
                                // popup from the root state, traced under a different label.
                                if (KeyClassifier.isMenuKey(keyCode) && !secondary) {
                                    if (nativeKeyEvent.getRepeatCount() == 0) {
                                        final ConcurrentHashMap traces = DebugTrace.traces;
                                        // The trace is recorded before the popup opens, so it
                                        // captures the session state as it was when the key
                                        // arrived.
                                        DebugTrace.record("home-root-input", "app-drawer-shortcut-open", String.valueOf(keyCode), HomeLayoutKt.formatSessionState(browserScreenState));
                                        browserScreenState.getOnOpenAppsPopup().invoke();
                                    }
                                }
                                else if (KeyClassifier.isSelectionKey(keyCode)) {
                                    final HomeSection currentPage2 = browserScreenState.currentPage;
                                    // On the Roms page, selection keys are logged and returned
                                    // false. On other pages, the first press can open the
                                    // achievements details, and a repeat is consumed with nothing
                                    // shown.
                                    if (currentPage2 != roms) {
                                        if (nativeKeyEvent.getRepeatCount() == 0) {
                                            // Details are considered only while animating and
                                            // neither editing nor expanded. Otherwise showDetails
                                            // stays 0 and the press is consumed without opening
                                            // anything.
                                            if (browserScreenState.isAnimating && !browserScreenState.isEditing && !browserScreenState.isExpanded) {
                                                final SelectionState selectionState = browserScreenState.selectionState;
                                                if (selectionState == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("selectionState");
                                                    throw null;
                                                }
                                                final RomItem rom = selectionState.rom;
                                                final HomeSection currentPage3 = browserScreenState.currentPage;
                                                if (currentPage3 == home || currentPage3 == roms && browserScreenState.title != null) {
                                                    if (rom == null) {
                                                        // without a selected rom, details open only for a non-blank tooltip
                                                        final String tooltipText = browserScreenState.tooltipText;
                                                        if (tooltipText == null || StringUtils2.isBlank(tooltipText)) {
                                                            showDetails = 1;
                                                        }
                                                        // Flips the value set just above. A tooltip of "abc"
                                                        // leaves 0, which becomes 1; a null or blank tooltip
                                                        // sets 1, which becomes 0.
                                                        showDetails ^= 1;
                                                    }
                                                    else if (browserScreenState.extras.containsKey(rom.tabId)) {
                                                        final String scheme = rom.romUri.getScheme();
                                                        if (!Intrinsics.areEqual(scheme, "iisufolder")
                                                                && !Intrinsics.areEqual(scheme, "iisutab")) {
                                                            showDetails = 1;
                                                        }
                                                    }
                                                }
                                            }
                                            if (showDetails != 0) {
                                                final Function1 p4 = browserScreenState.onShowRetroAchievementsDetails;
                                                if (p4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("onShowRetroAchievementsDetails");
                                                    throw null;
                                                }
                                                p4.invoke(RetroAchievementsLaunchSource.Shortcut);
                                            }
                                        }
                                    }
                                    else {
                                        final String tag2 = "Browser2Input";
                                        final StringBuilder sb2 = new StringBuilder("op=home-key-bypass key=");
                                        sb2.append(keyCode);
                                        sb2.append(" action=secondary active=");
                                        sb2.append(currentPage2);
                                        sb2.append(" activeRomCategory=");
                                        sb2.append(browserScreenState.title);
                                        Log.d(tag2, sb2.toString());
                                        handled = false;
                                    }
                                }
                                else if (secondary) {
                                    // Logs the key, page, title and the scope found for the state
                                    // before acting. When findScope returns null, the log shows
                                    // romScope=null.
                                    final String describeKey = AlignmentDefaults.describeKey(nativeKeyEvent);
                                    final HomeSection currentPage4 = browserScreenState.currentPage;
                                    final String title = browserScreenState.title;
                                    final ScopeHolder findScope = DispatcherHelper.findScope(browserScreenState);
                                    RomScope scope;
                                    if (findScope != null) {
                                        scope = findScope.scope;
                                    }
                                    else {
                                        scope = null;
                                    }
                                    AlignmentDefaults.logEvent("compose-preview", describeKey + " active=" + currentPage4 + " romCategory=" + title + " romScope=" + scope);
                                    // Secondary unwinds one level per press: reordering stops
                                    // first, then editing. Only from the root state with the
                                    // fallback theme does the key act on the current page.
                                    if (browserScreenState.isExpanded) {
                                        final Function1 q = browserScreenState.onSetIsHomeReordering;
                                        if (q == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("onSetIsHomeReordering");
                                            throw null;
                                        }
                                        q.invoke(Boolean.FALSE);
                                    }
                                    else if (browserScreenState.isEditing) {
                                        final Function1 r = browserScreenState.onSetIsEditing;
                                        if (r == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("onSetIsEditing");
                                            throw null;
                                        }
                                        r.invoke(Boolean.FALSE);
                                    }
                                    else if (!browserScreenState.isEnabled && !browserScreenState.isLoading && Intrinsics.areEqual(browserScreenState.theme, fallbackScope)) {
                                        final HomeSection currentPage5 = browserScreenState.currentPage;
                                        // On Roms, the key is traced and returned false instead of
                                        // being acted on here.
                                        if (currentPage5 == roms) {
                                            final ConcurrentHashMap traces = DebugTrace.traces;
                                            DebugTrace.record("home-root-input", "back-delegate-browser2", String.valueOf(keyCode), HomeLayoutKt.formatSessionState(browserScreenState));
                                            handled = false;
                                        }
                                        else if (currentPage5 == HomeSection.Apps && browserScreenState.appBrowserTarget != null) {
                                            // On the Apps page, repeats are consumed without
                                            // exiting again.
                                            if (nativeKeyEvent.getRepeatCount() == 0) {
                                                final ConcurrentHashMap traces = DebugTrace.traces;
                                                DebugTrace.record("home-root-input", "back-exit-app-browser", String.valueOf(keyCode), HomeLayoutKt.formatSessionState(browserScreenState));
                                                final ActionCallback s = browserScreenState.onExitAppBrowser;
                                                if (s == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("onExitAppBrowser");
                                                    throw null;
                                                }
                                                s.invoke();
                                            }
                                        }
                                        else if (nativeKeyEvent.getRepeatCount() == 0 && KeyClassifier.isMenuKey(keyCode)) {
                                            final ConcurrentHashMap traces = DebugTrace.traces;
                                            DebugTrace.record("home-root-input", "app-drawer-root-open", String.valueOf(keyCode), HomeLayoutKt.formatSessionState(browserScreenState));
                                            browserScreenState.getOnOpenAppsPopup().invoke();
                                        }
                                        else {
                                            handled = false;
                                        }
                                    }
                                    else {
                                        handled = false;
                                    }
                                }
                                else {
                                    handled = false;
                                }
                            }
                            else {
                                handled = false;
                            }
                        }
                    }
                    else {
                        handled = false;
                    }
                }
                else {
                    // Hidden or pinned screens forward the key to the web widget first. Only if
                    // the widget returns false does a first secondary press dismiss either the
                    // fullscreen view (when hidden) or the preview. This mode returns true in
                    // every case.
                    final Function1 i = browserScreenState.onDispatchWebWidgetKey;
                    if (i == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onDispatchWebWidgetKey");
                        throw null;
                    }
                    // The widget receives a new KeyEvent built from the original through Android's
                    // copy constructor, not the original object itself.
                    if (!(Boolean) i.invoke(new KeyEvent(nativeKeyEvent)) && secondary && HomeComposeUtils.isLandscape(KeyEventUtils.getAction(nativeKeyEvent)) && nativeKeyEvent.getRepeatCount() == 0) {
                        if (browserScreenState.isHidden) {
                            final ActionCallback t = browserScreenState.onDismissWebWidgetFullscreen;
                            if (t == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("onDismissWebWidgetFullscreen");
                                throw null;
                            }
                            t.invoke();
                        }
                        else {
                            final ActionCallback u = browserScreenState.onDismissWebWidgetPreview;
                            if (u == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("onDismissWebWidgetPreview");
                                throw null;
                            }
                            u.invoke();
                        }
                    }
                }
                return handled;
            }
            case 3: {
                final Throwable obj2 = (Throwable)p;
                ((ActivityCallback)this.captured).onResult(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                final DrawScope $this$drawIntoCanvas = (DrawScope)p;
                Intrinsics.checkNotNullParameter($this$drawIntoCanvas, "$this$onDrawWithContent");
                // A new BitmapBrush wraps captured on each call, so a reassigned bitmap is used on
                // the next draw.
                DrawScope.drawWithBrush($this$drawIntoCanvas, new BitmapBrush((Bitmap)this.captured), 0L, 0.0f, null, 0, 62);
                return Unit.INSTANCE;
            }
            case 5: {
                final DrawScope p5 = (DrawScope)p;
                Intrinsics.checkNotNullParameter(p5, "$this$drawWithContent");
                // The captured listener is attached again on every call of this draw block.
                DrawListeners.attachListener(p5, (Listener)this.captured);
                return Unit.INSTANCE;
            }
            case 6: {
                final boolean checked = (Boolean)p;
                final ToggleState toggleState = (ToggleState)this.captured;
                // A null target is tolerated, as with the no-argument constructor: the flag is
                // then dropped and Unit returned.
                if (toggleState != null) {
                    toggleState.enabled = checked;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final KeyEvent nativeKeyEvent2 = ((KeyInput)p).event;
                Intrinsics.checkNotNullParameter(nativeKeyEvent2, "it");
                // Sets the captured node's text selection on the first event with action 2 of a
                // primary key. Both paths return false, so this handler never reports the key as
                // consumed.
                if (KeyEventUtils.getAction(nativeKeyEvent2) == 2 && nativeKeyEvent2.getRepeatCount() == 0 && KeyClassifier.INSTANCE.isPrimary(nativeKeyEvent2.getKeyCode())) {
                    ((TextFieldNode)this.captured).setTextSelection(UiEventType.Navigation);
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            }
            case 8: {
                // Reassigning p only casts it, so a non-Boolean argument fails here, before the
                // state is written.
                p = (Boolean)p;
                ((MutableState)this.captured).setValue(p);
                return Unit.INSTANCE;
            }
            default: {
                // Reached by every selector outside 0 to 8. The matrix values are passed through
                // the cursor only when the cursor is empty; otherwise nothing changes.
                final float[] elements = ((Matrix4)p).values;
                final Cursor2 cursor2 = (Cursor2)this.captured;
                if (cursor2.isEmpty()) {
                    RefCountingCloseable.forCursor(cursor2).transformInto(cursor2, elements);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Leaves captured null. With selector 6, invoke finds no toggle state and returns Unit without
     * effect.
     */
    public DispatchFunction() {
        selector = 6;
    }
}
