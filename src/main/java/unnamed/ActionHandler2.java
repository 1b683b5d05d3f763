/*
 * Single-argument callback whose behaviour is chosen by kind. Each branch casts the receiver held
 * in frontLayer and the argument p0 to the types that branch needs, then performs one operation.
 * Branches 0 to 3 turn strings into ids or base names and return a String or null. Branches 4 to
 * 28 forward to a repository, a settings object, a registry or the activity held by a
 * PrimaryActivityHolder, and return Unit. Any other kind treats p0 as a key event for a
 * TextInputSession and returns whether the key was consumed. The receiver type must suit kind, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.calnovik.launcher.MainActivity;

import java.util.Locale;

/**
 * Each instance is bound to one receiver and one kind at construction, so this one class serves as
 * many distinct callbacks.
 */
public final class ActionHandler2 extends ActionFunction implements UnitCallback {
    /**
     * Branch selector for invoke: values 0 to 28 have their own case, and every other value falls
     * into the key-event branch.
     */
    public final int kind;

    /**
     * The first seven arguments go to ActionFunction untouched; only kind is kept here.
     */
    public ActionHandler2(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int kind) {
        super(arity, receiver, owner, name, signature, flags, mode);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // Read once and cast per branch. A branch that only calls getClass() on it uses the
        // receiver as a null check, since getClass() on null throws NullPointerException.
        Object frontLayer = this.frontLayer;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ((CatalogViewModel) frontLayer).getClass();
                // Example: "settings" becomes "app-settings".
                return "app-".concat((String) p0);
            }
            case 1: {
                // Derives an artwork base name from an image file name in four steps. It trims the
                // name and lower-cases it with Locale.US, so the result does not depend on the
                // device locale. It then requires a known extension and a non-empty stem, and
                // strips at most one kind marker from the stem.
                String value = (String) p0;
                ((ImageNameResolver) frontLayer).getClass();
                String trimmed = StringUtils2.trim(value).toString();
                Locale locale = Locale.US;
                String lower = CaseUtils.toLowerCase(locale, trimmed, locale);
                if (!StringUtils2.isEmpty(lower)) {
                    String ext = StringUtils2.substringAfterLast('.', lower, "");
                    // Any extension outside knownExtensions ends in null.
                    if (ImageNameResolver.knownExtensions.contains(ext)) {
                        String stem = StringUtils2.substringBeforeLast('.', lower, "");
                        if (!StringUtils2.isEmpty(stem)) {
                            // Strip the artwork-kind suffix (and a "dark_" prefix) to get the base name.
                            if (StringUtils.endsWithFlag(stem, "_customtitle", false)) {
                                // Tests stop at the first hit, so their order matters.
                                // "_customtitle" is checked before "_title", which it also ends
                                // with; otherwise "mario_customtitle" would come out as
                                // "mario_custom". The same holds for "_custombackground" before
                                // "_background" and "_hero_1" before "_hero".
                                stem = StringUtils2.removeSuffix("_customtitle", stem);
                            } else if (StringUtils.endsWithFlag(stem, "_title", false)) {
                                stem = StringUtils2.removeSuffix("_title", stem);
                            } else if (StringUtils.endsWithFlag(stem, "_custombackground", false)) {
                                stem = StringUtils2.removeSuffix("_custombackground", stem);
                            } else if (StringUtils.endsWithFlag(stem, "_background", false)) {
                                stem = StringUtils2.removeSuffix("_background", stem);
                            } else if (StringUtils.endsWithFlag(stem, "_hero_1", false)) {
                                stem = StringUtils2.removeSuffix("_hero_1", stem);
                            } else if (StringUtils.endsWithFlag(stem, "_hero", false)) {
                                stem = StringUtils2.removeSuffix("_hero", stem);
                            } else if (StringUtils.endsWithFlag(stem, "_icon", false)) {
                                stem = StringUtils2.removeSuffix("_icon", stem);
                            } else if (StringUtils.startsWithFlag(stem, "dark_", false) && StringUtils.endsWithFlag(stem, "_custom", false)) {
                                // "dark_" is removed only here, together with "_custom", or below
                                // when it is the only marker. With any other suffix, e.g.
                                // "dark_zelda_icon", the "_icon" branch wins first and the result
                                // keeps the prefix as "dark_zelda".
                                stem = StringUtils2.removeSuffix("_custom", StringUtils2.removePrefix("dark_", stem));
                            } else if (StringUtils.endsWithFlag(stem, "_custom", false)) {
                                stem = StringUtils2.removeSuffix("_custom", stem);
                            } else if (StringUtils.startsWithFlag(stem, "dark_", false)) {
                                stem = StringUtils2.removePrefix("dark_", stem);
                            }
                            // A name that was only a marker, such as "_icon.png", leaves an empty
                            // stem and returns null. Worked example: " Sonic_Hero_1.PNG " becomes
                            // "sonic_hero_1.png", whose stem "sonic_hero_1" gives "sonic",
                            // provided "png" is a known extension.
                            if (!StringUtils2.isEmpty(stem)) {
                                return stem;
                            }
                        }
                    }
                }
                // Reached for blank input, an extension that is not accepted, or an empty stem.
                return null;
            }
            case 2: {
                String fileName = (String) p0;
                ((ImageNameResolver) frontLayer).getClass();
                // Uses the static resolver; the receiver is only null-checked.
                return ImageNameResolver.resolveBaseName(fileName);
            }
            case 3: {
                String value2 = (String) p0;
                ((RommRepository) frontLayer).getClass();
                return RommRepository.normalizeTitle(value2);
            }
            case 4: {
                RepositoryEvent event = (RepositoryEvent) p0;
                // Kinds 4, 5 and 6 behave identically: each passes the receiver and the event to
                // EmulatorRepository.onEvent.
                EmulatorRepository.onEvent((EmulatorRepository) frontLayer, event);
                return unit;
            }
            case 5: {
                RepositoryEvent event2 = (RepositoryEvent) p0;
                EmulatorRepository.onEvent((EmulatorRepository) frontLayer, event2);
                return unit;
            }
            case 6: {
                RepositoryEvent event3 = (RepositoryEvent) p0;
                EmulatorRepository.onEvent((EmulatorRepository) frontLayer, event3);
                return unit;
            }
            case 7: {
                Function2 function12 = (Function2) p0;
                PrimaryActivityHolder activityHolder = (PrimaryActivityHolder) frontLayer;
                // With no activity attached the function is dropped without being run; kind 17
                // does the same.
                MainActivity activity = activityHolder.getActivity();
                if (activity != null) {
                    int defaultFlags = MainActivity.DEFAULT_FLAGS;
                    activity.runAction(null, function12);
                }
                return unit;
            }
            case 8: {
                // Unboxing a null Boolean here throws NullPointerException, and the same holds for
                // the other boolean setters.
                boolean booleanValue = (Boolean) p0;
                ((LauncherSettings) frontLayer).setAnimationsEnabled(booleanValue);
                return unit;
            }
            case 9: {
                boolean booleanValue = (Boolean) p0;
                ((LauncherSettings) frontLayer).setKeepScreenOn(booleanValue);
                return unit;
            }
            case 10: {
                ((LauncherSettings) frontLayer).setLastPlatform((String) p0);
                return unit;
            }
            case 11: {
                ((LauncherSettings) frontLayer).setStorageLocation((AssetStorageLocation) p0);
                return unit;
            }
            case 12: {
                UnitCallback callback = (UnitCallback) p0;
                PrimaryActivityHolder holder1 = (PrimaryActivityHolder) frontLayer;
                MainActivity activity1 = holder1.getActivity();
                // Without an activity no picker is shown and the callback is never called; kinds
                // 13 and 15 behave the same way.
                if (activity1 != null) {
                    activity1.launchPicker(callback);
                }
                return unit;
            }
            case 13: {
                UnitCallback callback1 = (UnitCallback) p0;
                PrimaryActivityHolder holder2 = (PrimaryActivityHolder) frontLayer;
                MainActivity activity2 = holder2.getActivity();
                if (activity2 != null) {
                    activity2.launchTreePicker(callback1);
                }
                return unit;
            }
            case 14: {
                UnitCallback callback2 = (UnitCallback) p0;
                PrimaryActivityHolder holder3 = (PrimaryActivityHolder) frontLayer;
                MainActivity activity3 = holder3.getActivity();
                if (activity3 != null) {
                    activity3.launchFilePicker(callback2);
                } else {
                    // Unlike the other pickers, kind 14 calls back with null when no activity is
                    // attached, so the caller still gets a reply.
                    callback2.invoke(null);
                }
                return unit;
            }
            case 15: {
                UnitCallback callback3 = (UnitCallback) p0;
                PrimaryActivityHolder holder4 = (PrimaryActivityHolder) frontLayer;
                MainActivity activity4 = holder4.getActivity();
                if (activity4 != null) {
                    activity4.launchImagePicker(callback3);
                }
                return unit;
            }
            case 16: {
                ActionCallback callback4 = (ActionCallback) p0;
                PrimaryActivityHolder holder5 = (PrimaryActivityHolder) frontLayer;
                MainActivity activity5 = holder5.getActivity();
                if (activity5 != null) {
                    activity5.runWithPermission(callback4);
                } else {
                    // Without an activity the callback runs directly, skipping runWithPermission;
                    // kind 18 does the same with runWithStoragePermission.
                    callback4.invoke();
                }
                return unit;
            }
            case 17: {
                Function2 function2 = (Function2) p0;
                PrimaryActivityHolder holder6 = (PrimaryActivityHolder) frontLayer;
                MainActivity activity6 = holder6.getActivity();
                if (activity6 != null) {
                    int defaultFlags = MainActivity.DEFAULT_FLAGS;
                    activity6.runAction(null, function2);
                }
                return unit;
            }
            case 18: {
                ActionCallback callback5 = (ActionCallback) p0;
                PrimaryActivityHolder holder7 = (PrimaryActivityHolder) frontLayer;
                MainActivity activity7 = holder7.getActivity();
                if (activity7 != null) {
                    activity7.runWithStoragePermission(callback5);
                } else {
                    callback5.invoke();
                }
                return unit;
            }
            case 19: {
                Uri uri = (Uri) p0;
                ((UpdateRepository) frontLayer).importEmulatorsUri(uri);
                return unit;
            }
            case 20: {
                Uri uri2 = (Uri) p0;
                ((UpdateRepository) frontLayer).importSupportedUri(uri2);
                return unit;
            }
            case 21: {
                Uri uri3 = (Uri) p0;
                ((UpdateRepository) frontLayer).importOptionsUri(uri3);
                return unit;
            }
            case 22: {
                boolean booleanValue = (Boolean) p0;
                ((LauncherSettings) frontLayer).setHideStatusBar(booleanValue);
                return unit;
            }
            case 23: {
                ((LauncherSettings) frontLayer).setHomeSection((HomeSection) p0);
                return unit;
            }
            case 24: {
                boolean booleanValue = (Boolean) p0;
                ((LauncherSettings) frontLayer).setVibrationEnabled(booleanValue);
                return unit;
            }
            case 25: {
                boolean booleanValue = (Boolean) p0;
                ((LauncherSettings) frontLayer).setSoundEnabled(booleanValue);
                return unit;
            }
            case 26: {
                ((LauncherSettings) frontLayer).setFrameRateCap((ThemeVideoFrameRateCap) p0);
                return unit;
            }
            case 27: {
                long delayMs = ((DelayRequest) p0).millis;
                StateHolderViewModel vm = (StateHolderViewModel) frontLayer;
                // Looks up the entry stored under EntryKeys.ITEM_KEY; if there is none, nothing is
                // launched.
                RomIconEntry entry = (RomIconEntry) RomIcons.findEntry(vm, EntryKeys.ITEM_KEY);
                if (entry != null) {
                    AnchoredPositionProvider trigger = new AnchoredPositionProvider(vm, delayMs);
                    // The job runs in the scope returned by getViewModelScope. It receives the
                    // delay, the entry found above and a provider built from the same view model
                    // and delay.
                    Assertions.launch(vm.getViewModelScope(), null, null, new ScrapeFetchJob(vm, delayMs, entry, trigger, null), 3);
                }
                return unit;
            }
            case 28: {
                UnitCallback callback6 = (UnitCallback) p0;
                ((CallbackRegistry) frontLayer).listeners.register(callback6);
                return unit;
            }
            default: {
                // Key handling for a text field. A key-down that carries a printable character is
                // first turned into a commit of that character. Otherwise the event is mapped to
                // an editing action and applied to the session.
                KeyEventWrapper wrapper = (KeyEventWrapper) p0;
                KeyEvent event4 = wrapper.event;
                TextInputSession session = (TextInputSession) frontLayer;
                FloatHolder composingUtf32Ref = session.composingHolder;
                // When false, typed characters are not consumed, and actions with requiresEnabled
                // set are skipped.
                boolean hasAction = session.enabled;

                CommitTextCommand inputAction;
                // getAction() == 0 is ACTION_DOWN, so key releases never type anything.
                // getUnicodeChar() is 0 for keys without a character, and 0 counts as an ISO
                // control code. Arrows, Enter and similar keys therefore drop through to the
                // editing-action path.
                if (event4.getAction() == 0 && !Character.isISOControl(event4.getUnicodeChar())) {
                    DeadKeyState deadKeyState0 = session.deadKeyState;
                    int rawChar = event4.getUnicodeChar();
                    Integer effectiveChar;
                    // The high bit marks a dead key: remember it and combine it with the next character.
                    if ((rawChar & Integer.MIN_VALUE) != 0) {
                        // The masked value is the accent itself. Nothing is typed for the dead
                        // key, so inputAction stays null and the event falls through to the action
                        // mapping below.
                        deadKeyState0.pending = rawChar & Integer.MAX_VALUE;
                        effectiveChar = null;
                    } else {
                        Integer pending = deadKeyState0.pending;
                        if (pending != null) {
                            // Cleared before combining, so a failed combination drops the accent
                            // instead of carrying it to later keys.
                            deadKeyState0.pending = null;
                            // getDeadChar returns 0 when the accent and the character do not
                            // combine, and then the plain character is typed. Example: a pending
                            // acute accent followed by 'e' yields 'é', while followed by 'q' it
                            // yields 'q'.
                            int deadChar = KeyCharacterMap.getDeadChar(pending, rawChar);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }
                            effectiveChar = combined != null ? combined.intValue() : rawChar;
                        } else {
                            effectiveChar = rawChar;
                        }
                    }
                    if (effectiveChar != null) {
                        // appendCodePoint writes one or two UTF-16 units, so a character outside
                        // the Basic Multilingual Plane is committed whole.
                        inputAction = new CommitTextCommand(new StringBuilder().appendCodePoint(effectiveChar).toString(), 1);
                    } else {
                        inputAction = null;
                    }
                } else {
                    inputAction = null;
                }

                boolean inputHandled;
                if (inputAction != null) {
                    if (hasAction) {
                        // Emitted as a one-element batch, then the shared composingHolder value is
                        // reset. The same holder is handed to EditScope below, so later editing
                        // actions start without a leftover value.
                        session.emitActions(ListUtils.singletonList(inputAction));
                        composingUtf32Ref.value = null;
                        inputHandled = true;
                    } else {
                        // A disabled session does not consume typed text, although the dead-key
                        // state above has already been updated.
                        inputHandled = false;
                    }
                } else if (Comparisons.getKeyAction(event4) == 2) {
                    TextEditAction action;
                    // Groups are tried in this order, and the first non-null result wins:
                    // Shift+Alt, Alt, Shift+Ctrl, Ctrl, Shift, Alt deletions, then Ctrl shortcuts,
                    // Shift selection and plain keys. An earlier group therefore shadows later
                    // ones for the same key.
                    if (event4.isShiftPressed() && event4.isAltPressed()) {
                        long adjusted = TooltipIcons.toKeyMask(event4.getKeyCode());
                        if (KeyMasks.matches(adjusted, KeyMasks.LEFT)) action = TextEditAction.SELECT_LINE_LEFT;
                        else if (KeyMasks.matches(adjusted, KeyMasks.RIGHT)) action = TextEditAction.SELECT_LINE_RIGHT;
                        else if (KeyMasks.matches(adjusted, KeyMasks.UP)) action = TextEditAction.SELECT_HOME;
                        else if (KeyMasks.matches(adjusted, KeyMasks.DOWN)) action = TextEditAction.SELECT_END;
                        else action = null;
                    } else if (event4.isAltPressed()) {
                        long adjusted2 = TooltipIcons.toKeyMask(event4.getKeyCode());
                        if (KeyMasks.matches(adjusted2, KeyMasks.LEFT)) action = TextEditAction.LINE_LEFT;
                        else if (KeyMasks.matches(adjusted2, KeyMasks.RIGHT)) action = TextEditAction.LINE_RIGHT;
                        else if (KeyMasks.matches(adjusted2, KeyMasks.UP)) action = TextEditAction.HOME;
                        else if (KeyMasks.matches(adjusted2, KeyMasks.DOWN)) action = TextEditAction.END;
                        else action = null;
                    } else {
                        action = null;
                    }

                    if (action == null) {
                        DialogOwnerHolder dialog = KeyMappings.defaultMapping;
                        boolean shiftPressed = event4.isShiftPressed();
                        TextEditAction selectLineEnd = TextEditAction.SELECT_LINE_END;
                        TextEditAction selectLineStart = TextEditAction.SELECT_LINE_START;
                        TextEditAction deletePrevChar = TextEditAction.DELETE_PREV_CHAR;
                        if (shiftPressed && event4.isCtrlPressed()) {
                            long adjusted3 = TooltipIcons.toKeyMask(event4.getKeyCode());
                            if (KeyMasks.matches(adjusted3, KeyMasks.LEFT)) action = TextEditAction.SELECT_LEFT_WORD;
                            else if (KeyMasks.matches(adjusted3, KeyMasks.RIGHT)) action = TextEditAction.SELECT_RIGHT_WORD;
                            else if (KeyMasks.matches(adjusted3, KeyMasks.UP)) action = TextEditAction.SELECT_PREV_PARAGRAPH;
                            else if (KeyMasks.matches(adjusted3, KeyMasks.DOWN)) action = TextEditAction.SELECT_NEXT_PARAGRAPH;
                            else action = null;
                        } else if (event4.isCtrlPressed()) {
                            long adjusted4 = TooltipIcons.toKeyMask(event4.getKeyCode());
                            if (KeyMasks.matches(adjusted4, KeyMasks.LEFT)) action = TextEditAction.LEFT_WORD;
                            else if (KeyMasks.matches(adjusted4, KeyMasks.RIGHT)) action = TextEditAction.RIGHT_WORD;
                            else if (KeyMasks.matches(adjusted4, KeyMasks.UP)) action = TextEditAction.PREV_PARAGRAPH;
                            else if (KeyMasks.matches(adjusted4, KeyMasks.DOWN)) action = TextEditAction.NEXT_PARAGRAPH;
                            else if (KeyMasks.matches(adjusted4, KeyMasks.BACKSPACE)) action = deletePrevChar;
                            else if (KeyMasks.matches(adjusted4, KeyMasks.DELETE_FORWARD)) action = TextEditAction.DELETE_NEXT_WORD;
                            else if (KeyMasks.matches(adjusted4, KeyMasks.DELETE_BACK)) action = TextEditAction.DELETE_PREV_WORD;
                            else if (KeyMasks.matches(adjusted4, KeyMasks.DESELECT)) action = TextEditAction.DESELECT;
                            else action = null;
                        } else if (event4.isShiftPressed()) {
                            long adjusted5 = TooltipIcons.toKeyMask(event4.getKeyCode());
                            if (KeyMasks.matches(adjusted5, KeyMasks.HOME)) action = selectLineStart;
                            else if (KeyMasks.matches(adjusted5, KeyMasks.END)) action = selectLineEnd;
                            else action = null;
                        } else if (event4.isAltPressed()) {
                            long adjusted6 = TooltipIcons.toKeyMask(event4.getKeyCode());
                            if (KeyMasks.matches(adjusted6, KeyMasks.DELETE_BACK)) action = TextEditAction.DELETE_FROM_LINE_START;
                            else if (KeyMasks.matches(adjusted6, KeyMasks.DELETE_FORWARD)) action = TextEditAction.DELETE_TO_LINE_END;
                            else action = null;
                        } else {
                            action = null;
                        }

                        if (action == null) {
                            Object owner = dialog.host;
                            int flags = KeyFlags.flags;
                            boolean ctrlPressed = event4.isCtrlPressed();
                            // REDO is a starting value that survives two paths which leave action
                            // untouched. One is Ctrl+Shift held with the UNDO key. The other is
                            // the Ctrl-only branch when the chord matches KeyMasks.REDO.
                            action = TextEditAction.REDO;
                            if (!ctrlPressed || !event4.isShiftPressed()) {
                                boolean ctrlPressed1 = event4.isCtrlPressed();
                                TextEditAction copy = TextEditAction.COPY;
                                TextEditAction cut = TextEditAction.CUT;
                                TextEditAction paste = TextEditAction.PASTE;
                                if (ctrlPressed1) {
                                    // Ctrl shortcuts compare the whole chord from getKeyChord
                                    // rather than the bare key mask used in the other groups.
                                    long adjusted9 = Comparisons.getKeyChord(event4);
                                    if (KeyMasks.matches(adjusted9, KeyMasks.COPY) || KeyMasks.matches(adjusted9, KeyMasks.INSERT)) {
                                        action = copy;
                                    } else if (!KeyMasks.matches(adjusted9, KeyMasks.PASTE)) {
                                        if (KeyMasks.matches(adjusted9, KeyMasks.CUT)) {
                                            action = cut;
                                        } else if (KeyMasks.matches(adjusted9, KeyMasks.SELECT_ALL)) {
                                            action = TextEditAction.SELECT_ALL;
                                        } else if (!KeyMasks.matches(adjusted9, KeyMasks.REDO)) {
                                            if (KeyMasks.matches(adjusted9, KeyMasks.UNDO)) {
                                                action = TextEditAction.UNDO;
                                            } else {
                                                action = null;
                                            }
                                        }
                                    } else {
                                        action = paste;
                                    }
                                } else if (event4.isCtrlPressed()) {
                                    action = null;
                                } else if (event4.isShiftPressed()) {
                                    // Shift with a navigation key extends the selection, and
                                    // Shift+INSERT pastes.
                                    long adjusted7 = TooltipIcons.toKeyMask(event4.getKeyCode());
                                    if (KeyMasks.matches(adjusted7, KeyMasks.LEFT)) action = TextEditAction.SELECT_LEFT_CHAR;
                                    else if (KeyMasks.matches(adjusted7, KeyMasks.RIGHT)) action = TextEditAction.SELECT_RIGHT_CHAR;
                                    else if (KeyMasks.matches(adjusted7, KeyMasks.UP)) action = TextEditAction.SELECT_UP;
                                    else if (KeyMasks.matches(adjusted7, KeyMasks.DOWN)) action = TextEditAction.SELECT_DOWN;
                                    else if (KeyMasks.matches(adjusted7, KeyMasks.PAGE_UP)) action = TextEditAction.SELECT_PAGE_UP;
                                    else if (KeyMasks.matches(adjusted7, KeyMasks.PAGE_DOWN)) action = TextEditAction.SELECT_PAGE_DOWN;
                                    else if (KeyMasks.matches(adjusted7, KeyMasks.HOME)) action = selectLineStart;
                                    else if (KeyMasks.matches(adjusted7, KeyMasks.END)) action = selectLineEnd;
                                    else if (!KeyMasks.matches(adjusted7, KeyMasks.INSERT)) action = null;
                                    else action = paste;
                                } else {
                                    // Reached when neither Ctrl nor Shift is held, though Alt may
                                    // be; for example, Alt+Enter ends up here as NEW_LINE.
                                    long adjusted8 = TooltipIcons.toKeyMask(event4.getKeyCode());
                                    if (KeyMasks.matches(adjusted8, KeyMasks.LEFT)) action = TextEditAction.LEFT_CHAR;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.RIGHT)) action = TextEditAction.RIGHT_CHAR;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.UP)) action = TextEditAction.UP;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.DOWN)) action = TextEditAction.DOWN;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.CENTER)) action = TextEditAction.CENTER;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.PAGE_UP)) action = TextEditAction.PAGE_UP;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.PAGE_DOWN)) action = TextEditAction.PAGE_DOWN;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.HOME)) action = TextEditAction.LINE_START;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.END)) action = TextEditAction.LINE_END;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.ENTER) || KeyMasks.matches(adjusted8, KeyMasks.NUMPAD_ENTER)) action = TextEditAction.NEW_LINE;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.DELETE_BACK)) action = deletePrevChar;
                                    else if (KeyMasks.matches(adjusted8, KeyMasks.DELETE_FORWARD)) action = TextEditAction.DELETE_NEXT_CHAR;
                                    else if (!KeyMasks.matches(adjusted8, KeyMasks.PASTE_KEY)) {
                                        if (KeyMasks.matches(adjusted8, KeyMasks.CUT_KEY)) action = cut;
                                        else if (KeyMasks.matches(adjusted8, KeyMasks.COPY_KEY)) action = copy;
                                        else if (KeyMasks.matches(adjusted8, KeyMasks.TAB)) action = TextEditAction.TAB;
                                        else action = null;
                                    } else {
                                        action = paste;
                                    }
                                }
                            } else if (!KeyMasks.matches(TooltipIcons.toKeyMask(event4.getKeyCode()), KeyMasks.UNDO)) {
                                action = null;
                            }
                        }
                    }

                    // An action with requiresEnabled set runs only on an enabled session; other
                    // actions run regardless.
                    if (action != null && (!action.requiresEnabled || hasAction)) {
                        BooleanRef changedRef = new BooleanRef(0);
                        // Starts true. Whatever the ref holds after ActionRunner finishes becomes
                        // the return value, so the runner decides whether the key counts as
                        // handled.
                        changedRef.value = true;

                        ActionRunner actionRunner = new ActionRunner(action, session, changedRef, 13);
                        TextFieldValue oldValue = session.currentValue;
                        // The runner edits this scope, not the session value, and the scope is
                        // compared with oldValue afterwards.
                        EditScope scope = new EditScope(oldValue, session.composing, session.editor.getSnapshot(), composingUtf32Ref);
                        actionRunner.invoke(scope);

                        boolean sameSelection = TextRange.sameRange(scope.selection, oldValue.selection);
                        TextComposition newComposition = scope.composition;
                        // The output callback fires only when the selection or the text changed,
                        // so a key that changes nothing does not push an identical value.
                        if (!sameSelection || !Intrinsics.areEqual(newComposition, oldValue.annotatedText)) {
                            session.output.invoke(TextFieldValue.copy(oldValue, newComposition, scope.selection, 4));
                        }

                        RepeatState repeat = session.repeat;
                        if (repeat != null) {
                            // Marked consumed whenever an action ran, even if nothing changed.
                            repeat.consumed = true;
                        }
                        inputHandled = changedRef.value;
                    } else {
                        inputHandled = false;
                    }
                } else {
                    inputHandled = false;
                }
                // Autoboxed to Boolean to fit the Object return type.
                return inputHandled;
            }
        }
    }
}
