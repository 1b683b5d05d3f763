/*
 * Holds eleven one-step coroutine bodies in one class, chosen by label. Labels 0 to 5 update UI
 * state, hints, painters or activity readiness, 6 to 9 write settings, and the last logs
 * bottom-surface routing. Each instance captures a flag, an argument and three parameters whose
 * types depend on label. invoke asks create for a fresh instance bound to the given completion,
 * then runs invokeSuspend with Unit, and no body suspends, so each finishes within that call. For
 * labels 6 to 9, create stores the invoke receiver in argument, and the body writes to that
 * settings object.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;
import com.calnovik.launcher.MainActivity;
import com.calnovik.launcher.SecondaryHomeActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceSyncCoroutine extends CountedNode implements Invokable {
    /**
     * Fixed per instance: each constructor either takes it or sets one of 1, 5, 6, 8 or 10. Both
     * invokeSuspend and create switch on it, so any value outside 0 to 9 takes the logging branch.
     */
    public final int label;
    /**
     * Not final because create assigns the invoke receiver here for labels 6 to 9. For those
     * labels it stays null until create runs, and for the others it holds a value captured at
     * construction.
     */
    public Object argument;
    public final boolean flag;
    /**
     * These three slots carry values of different types per label. The casts in invokeSuspend,
     * create and the constructors must agree on which slot holds what, or a ClassCastException
     * follows.
     */
    public final Object firstParam;
    public final Object secondParam;
    public final Object thirdParam;

    @Override // unnamed.CountedNode
    public final Object invokeSuspend(Object result) {
        int label = this.label;
        boolean isTrue = true;
        int fallback = 0;
        String text = null;
        Object selected = null;
        switch (label) {
            // Grid counts as active only when flag is set, the first state holds no string and the
            // view mode is Grid.
            case 0:
                MutableState promptState = (MutableState) this.secondParam;
                GridModeToggle gridToggle = (GridModeToggle) this.thirdParam;
                ResultKt.throwOnFailure(result);
                boolean gridActive;
                if (this.flag && (String) ((MutableState) this.firstParam).getValue() == null && (LibraryViewMode) this.argument == LibraryViewMode.Grid) {
                    gridActive = true;
                } else {
                    gridActive = false;
                }
                // enabled is read before setEnabled changes it, so showPrompt marks only the
                // switch from inactive to active. Example: toggle off with grid active sets the
                // prompt to true, and a later run with the toggle on leaves the prompt as it is.
                // Grid inactive always sets it false.
                boolean showPrompt = !gridActive || gridToggle.enabled ? false : isTrue;
                gridToggle.setEnabled(gridActive);
                if (showPrompt) {
                    promptState.setValue(Boolean.TRUE);
                } else if (!gridActive) {
                    promptState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.secondParam;
                ResultKt.throwOnFailure(result);
                UiStateHolder uiStateHolder = (UiStateHolder) this.argument;
                // The hint applies only when the persistent nav bar is on, flag is set and the
                // active section is not Home.
                if ((Boolean) uiStateHolder.getPersistentNavBarOnHomeState().getValue() && this.flag && uiStateHolder.getActiveSectionState().getValue() != HomeSection.Home) {
                    // Two guards follow. The stored shown state must be false, and the shared
                    // AtomicBoolean must flip from false to true, which only one caller can do,
                    // even before the stored state updates.
                    State hintShownState = uiStateHolder.navBarDismissHintShownState;
                    if (hintShownState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navBarDismissHintShownState");
                        throw null;
                    }
                    // The hint is shown at most once per run.
                    if (!(Boolean) hintShownState.getValue() && ((AtomicBoolean) this.thirdParam).compareAndSet(false, true)) {
                        MutableState shownState = uiStateHolder.navBarDismissHintShownState;
                        if (shownState == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navBarDismissHintShownState");
                            throw null;
                        }
                        Boolean boolTrue = Boolean.TRUE;
                        shownState.setValue(boolTrue);
                        ((AnimatedMenuState) this.firstParam).dismissHintEvent.emit(boolTrue);
                        String title;
                        // The title is looked up once and used both as the notification title and
                        // as the format argument of the message.
                        FileSource.INSTANCE.post(new HintNotification("Navigation", title = context.getString(R.string.home_navigation_bar_hint_title), CommonUtils.formatString(R.string.home_navigation_bar_hint_message, context, title), Severity.Info, NotificationIcon.Bell, null, false, 224));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Unit unit2 = Unit.INSTANCE;
                MutableState secondState = (MutableState) this.secondParam;
                MutableState firstState = (MutableState) this.firstParam;
                ResultKt.throwOnFailure(result);
                // With flag clear, both states are reset to null. With flag set, each state takes
                // its new value only when that value is non-null, so a null leaves the old value
                // in place.
                if (!this.flag) {
                    AtomicBoolean active = ActionButton.active;
                    firstState.setValue(null);
                    secondState.setValue(null);
                } else {
                    Float firstValue = (Float) this.argument;
                    if (firstValue != null) {
                        AtomicBoolean active = ActionButton.active;
                        firstState.setValue(firstValue);
                    }
                    Float secondValue = (Float) this.thirdParam;
                    if (secondValue != null) {
                        AtomicBoolean active = ActionButton.active;
                        secondState.setValue(secondValue);
                    }
                }
                return unit2;
            case 3:
                ListConsumer listConsumer = (ListConsumer) this.secondParam;
                List newList = (List) this.thirdParam;
                List oldList = (List) this.argument;
                MutableState pendingState = (MutableState) this.firstParam;
                Unit unit3 = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                // With flag set, the pending state is cleared and newList goes to the consumer
                // only when it differs from oldList by Intrinsics.areEqual, so an unchanged list
                // is not sent again.
                if (this.flag) {
                    pendingState.setValue(null);
                    if (!Intrinsics.areEqual(oldList, newList)) {
                        listConsumer.accept(newList);
                    }
                } else {
                    // With flag clear, the pending state is always cleared, and the consumer gets
                    // an empty list only when oldList held items.
                    if (oldList.isEmpty()) {
                        pendingState.setValue(null);
                    } else {
                        pendingState.setValue(null);
                        listConsumer.accept(EmptyList3.INSTANCE);
                    }
                }
                return unit3;
            case 4:
                Unit unit4 = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                if (this.flag) {
                    // The argument painter wins and thirdParam is the fallback. When both are
                    // null, nothing is stored or cached.
                    IconPainter painter = (IconPainter) this.argument;
                    if (painter == null) {
                        painter = (IconPainter) this.thirdParam;
                    }
                    if (painter != null) {
                        MutableState painterState = (MutableState) this.firstParam;
                        Set set = PlatformIconHelper.knownIcons;
                        painterState.setValue(painter);
                        // Besides being shown through the state, the painter is cached under the
                        // secondParam string.
                        PainterCache.INSTANCE.put((String) this.secondParam, painter);
                    }
                }
                return unit4;
            case 5:
                ResultKt.throwOnFailure(result);
                MainActivity mainActivity = (MainActivity) this.argument;
                State state = (MutableState) this.firstParam;
                int count = MainActivity.activeCount;
                // homeReady is false when the first state is true, or when the second state is
                // true together with flag or the third state. Example: first false, second true,
                // flag false and third false give homeReady true.
                if (((Boolean) state.getValue()).booleanValue() || ((Boolean) ((MutableState) this.secondParam).getValue()).booleanValue() && (this.flag || ((Boolean) ((MutableState) this.thirdParam).getValue()).booleanValue())) {
                    isTrue = false;
                }
                mainActivity.homeReady = isTrue;
                return Unit.INSTANCE;
            case 6:
                boolean flag6 = this.flag;
                Unit unit6 = Unit.INSTANCE;
                SettingsState settings6 = (SettingsState) this.argument;
                ResultKt.throwOnFailure(result);
                // Only the first item of the traversal of thirdParam is used, and when the
                // traversal yields none, nothing is written.
                KeyedItem2 keyedItem = (KeyedItem2) CollectionsKt2.firstOrNull(ListUtils2.toList(ListUtils.traverse((KeyedItem2) this.thirdParam)));
                if (keyedItem != null) {
                    String itemKey = (String) this.firstParam;
                    // A null or blank item key is treated as absent, so it affects neither the
                    // place selection nor the recent item list.
                    if (itemKey == null || StringUtils2.isBlank(itemKey)) {
                        itemKey = null;
                    }
                    String slotKey = (String) this.secondParam;
                    // The slot key is kept only when non-blank. text and selected always hold the
                    // same value, so the later selected check also guards the use of text.
                    if (slotKey != null && !StringUtils2.isBlank(slotKey)) {
                        text = slotKey;
                        selected = text;
                    }
                    // The new place state is computed from the stored one for flag, the item, its
                    // id and the two keys, before either recent list is rewritten.
                    PlaceState placeState = PlaceStates.select(SettingsKeys.readPlaceState(settings6, flag6), keyedItem, keyedItem.id, itemKey, text);
                    if (itemKey != null) {
                        // Move the key to the front of the recent list.
                        Iterable recentItems = SettingsKeys.parseList((String) settings6.get(SettingsKeys.RECENT_ITEM_KEYS));
                        ArrayList list = new ArrayList<>();
                        for (Object element : recentItems) {
                            if (!Intrinsics.areEqual((String) element, itemKey)) {
                                list.add(element);
                            }
                        }
                        // Example: recent [a, b, c] with key b gives [a, c] with b put in front,
                        // [b, a, c]; the key ends up first and appears once.
                        list.add(0, itemKey);
                        List updated = CollectionsKt2.toList(list);
                        settings6.set(SettingsKeys.RECENT_ITEM_KEYS, SettingsKeys.joinList(updated));
                    }
                    if (selected != null) {
                        // The slot list is rebuilt with the same move-to-front step as the item
                        // list, and the focused slot place is then set from the same key.
                        Iterable recentSlots = SettingsKeys.parseList((String) settings6.get(SettingsKeys.RECENT_SLOT_KEYS));
                        ArrayList list = new ArrayList<>();
                        for (Object element : recentSlots) {
                            if (!Intrinsics.areEqual((String) element, selected)) {
                                list.add(element);
                            }
                        }
                        list.add(0, text);
                        List updated = CollectionsKt2.toList(list);
                        settings6.set(SettingsKeys.RECENT_SLOT_KEYS, SettingsKeys.joinList(updated));
                        SettingsKeys.putValue(settings6, "focused_slot_place", PlaceStates.toSlotValue(text));
                    }
                    // Places are applied last, with flag and its negation as the two switches.
                    SettingsKeys.applyPlaces(settings6, ListUtils2.toList(placeState.places), flag6, !flag6);
                }
                return unit6;
            case 7:
                SettingsState settings7 = (SettingsState) this.argument;
                ResultKt.throwOnFailure(result);
                // The enabled switch is written first. Each of the three texts is then trimmed and
                // stored if non-blank, or its key is removed if null or blank. thirdParam goes to
                // override 1, firstParam to 2 and secondParam to 3.
                settings7.set(SettingsKeys.TEXT_OVERRIDES_ENABLED, this.flag);
                String firstText = (String) this.thirdParam;
                if (firstText != null) {
                    String trimmed = StringUtils2.trim(firstText).toString();
                    if (trimmed != null) {
                        if (StringUtils2.isBlank(trimmed)) {
                            trimmed = null;
                        }
                        if (trimmed != null) {
                            settings7.set(SettingsKeys.TEXT_OVERRIDE_1, trimmed);
                        } else {
                            settings7.remove(SettingsKeys.TEXT_OVERRIDE_1);
                        }
                    } else {
                        settings7.remove(SettingsKeys.TEXT_OVERRIDE_1);
                    }
                } else {
                    settings7.remove(SettingsKeys.TEXT_OVERRIDE_1);
                }
                String secondText = (String) this.firstParam;
                if (secondText != null) {
                    String trimmed = StringUtils2.trim(secondText).toString();
                    if (trimmed != null) {
                        if (StringUtils2.isBlank(trimmed)) {
                            trimmed = null;
                        }
                        if (trimmed != null) {
                            settings7.set(SettingsKeys.TEXT_OVERRIDE_2, trimmed);
                        } else {
                            settings7.remove(SettingsKeys.TEXT_OVERRIDE_2);
                        }
                    } else {
                        settings7.remove(SettingsKeys.TEXT_OVERRIDE_2);
                    }
                } else {
                    settings7.remove(SettingsKeys.TEXT_OVERRIDE_2);
                }
                String thirdText = (String) this.secondParam;
                if (thirdText != null) {
                    String trimmed = StringUtils2.trim(thirdText).toString();
                    if (trimmed != null) {
                        // Example: the text "  hi " is stored as "hi", while "   " removes
                        // override 3.
                        if (!StringUtils2.isBlank(trimmed)) {
                            selected = trimmed;
                        }
                        if (selected != null) {
                            settings7.set(SettingsKeys.TEXT_OVERRIDE_3, selected);
                        } else {
                            settings7.remove(SettingsKeys.TEXT_OVERRIDE_3);
                        }
                    } else {
                        settings7.remove(SettingsKeys.TEXT_OVERRIDE_3);
                    }
                } else {
                    settings7.remove(SettingsKeys.TEXT_OVERRIDE_3);
                }
                return Unit.INSTANCE;
            case 8:
                Unit unit8 = Unit.INSTANCE;
                SettingsState settings8 = (SettingsState) this.argument;
                ResultKt.throwOnFailure(result);
                Iterable collections = SettingsKeys.parseCollections((String) settings8.get(SettingsKeys.CUSTOM_COLLECTIONS));
                String collectionName = (String) this.secondParam;
                // The first collection whose name matches secondParam by TextMatch.nameEquals is
                // taken. With no match or a null name, no scheme is written.
                for (Object element : collections) {
                    if (TextMatch.nameEquals(((CustomCollection) element).name, collectionName)) {
                        selected = element;
                        break;
                    }
                }
                CustomCollection customCollection = (CustomCollection) selected;
                if (customCollection != null) {
                    String name = customCollection.name;
                    if (name != null) {
                        PrefKey colorKey = SettingsKeys.COLLECTION_COLOR_SCHEMES;
                        Map schemes = SettingsKeys.parseColorSchemes((String) settings8.get(colorKey));
                        // The schemes are copied into an insertion-ordered map, where the entry
                        // keyed by name, navigation state and flag is added or replaced. The whole
                        // map is then encoded back under the same key.
                        LinkedHashMap linkedHashMap = new LinkedHashMap<>(schemes);
                        linkedHashMap.put(new CollectionColorKey(name, (NavigationStateProvider) this.thirdParam, this.flag), (ColorScheme2) this.firstParam);
                        settings8.setEncoded(colorKey, SettingsKeys.encodeColorSchemes(linkedHashMap));
                    }
                }
                return unit8;
            case 9:
                Long timeValue = (Long) this.firstParam;
                SettingsState settings9 = (SettingsState) this.argument;
                ResultKt.throwOnFailure(result);
                // The enabled switch and the count are written, and the legacy key is removed
                // whatever the other inputs are.
                settings9.set(SettingsKeys.OPTION_ENABLED, this.flag);
                Integer countValue = (Integer) this.thirdParam;
                if (countValue == null) {
                    settings9.remove(SettingsKeys.OPTION_COUNT);
                } else {
                    PrefKey countKey = SettingsKeys.OPTION_COUNT;
                    int intValue = countValue;
                    // Negative counts are stored as 0, so -3 becomes 0 while 5 stays 5. A null
                    // count removes the key instead.
                    int clamped = intValue >= 0 ? intValue : fallback;
                    settings9.set(countKey, new Integer(clamped));
                }
                settings9.remove(SettingsKeys.OPTION_LEGACY);
                // Only a positive time is stored, and null, zero or negative removes the time key.
                if (timeValue != null && timeValue > 0L) {
                    settings9.set(SettingsKeys.OPTION_TIME, timeValue);
                } else {
                    settings9.remove(SettingsKeys.OPTION_TIME);
                }
                String labelText = (String) this.secondParam;
                if (labelText != null) {
                    String trimmed = StringUtils2.trim(labelText).toString();
                    // The label is stored trimmed only when non-blank, and otherwise its key is
                    // removed.
                    if (trimmed != null && !StringUtils2.isBlank(trimmed)) {
                        selected = trimmed;
                    }
                }
                if (selected == null) {
                    settings9.remove(SettingsKeys.OPTION_LABEL);
                } else {
                    settings9.set(SettingsKeys.OPTION_LABEL, selected);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                DiagnosticsLogger logger = DiagnosticsLogger.INSTANCE;
                // This branch only reads state and writes one diagnostics line.
                DisplayType displaySide = (DisplayType) this.argument;
                RomCatalog surface = (RomCatalog) this.thirdParam;
                boolean mediaOnly = this.flag;
                State launcherState = (MutableState) this.firstParam;
                ActivityTracker tracker = SecondaryHomeActivity.tracker;
                SurfaceKind inactiveSurface = ((LauncherSettings) launcherState.getValue()).dualDisplayInactiveSurface;
                State processState = (MutableState) this.secondParam;
                PendingRestore pendingInternal = ((ProcessState) processState.getValue()).pendingRestoreInternal;
                // A missing pending restore on either side is logged as null rather than skipped.
                String internalTarget = pendingInternal != null ? pendingInternal.target : null;
                PendingRestore pendingExternal = ((ProcessState) processState.getValue()).pendingRestoreExternal;
                if (pendingExternal != null) {
                    text = pendingExternal.target;
                    selected = text;
                }
                DisplayType home = ((ProcessState) processState.getValue()).displaySides.home;
                DisplayType detail = ((ProcessState) processState.getValue()).displaySides.detail;
                StringBuilder builder = new StringBuilder("Bottom surface route displaySide=");
                builder.append(displaySide);
                builder.append(" surface=");
                builder.append(surface);
                builder.append(" mediaOnly=");
                builder.append(mediaOnly);
                builder.append(" inactiveSurface=");
                builder.append(inactiveSurface);
                builder.append(" pendingInternal=");
                // The pending targets and the home label go in through
                // StringBuilderUtils.appendParts. The home and detail sides are then appended, and
                // the line is logged under the SecondaryHomeActivity tag.
                StringBuilderUtils.appendParts(builder, internalTarget, " pendingExternal=", text, " home=");
                logger.log("SecondaryHomeActivity", builder.append(home).append(" detail=").append(detail).toString());
                return Unit.INSTANCE;
        }
    }

    /**
     * Rebuilds this body with the same captured values and the new completion. Constructor
     * parameter orders differ per label, so each call here must map every value back to the slot
     * it came from. For labels 6 to 9, value becomes argument, and every other label ignores
     * value.
     */
    @Override // unnamed.CountedNode
    public final Continuation2 create(Continuation2 completion, Object value) {
        switch (this.label) {
            case 0:
                return new SurfaceSyncCoroutine(this.flag, (LibraryViewMode) this.argument, (GridModeToggle) this.thirdParam, (MutableState) this.firstParam, (MutableState) this.secondParam, completion, 0);
            case 1:
                return new SurfaceSyncCoroutine((UiStateHolder) this.argument, this.flag, (AtomicBoolean) this.thirdParam, (AnimatedMenuState) this.firstParam, (Context) this.secondParam, completion);
            case 2:
                return new SurfaceSyncCoroutine(this.flag, (Float) this.argument, (Float) this.thirdParam, (MutableState) this.firstParam, (MutableState) this.secondParam, completion, 2);
            case 3:
                return new SurfaceSyncCoroutine(this.flag, (List) this.argument, (List) this.thirdParam, (ListConsumer) this.secondParam, (MutableState) this.firstParam, completion, 3);
            case 4:
                return new SurfaceSyncCoroutine(this.flag, (IconPainter) this.argument, (IconPainter) this.thirdParam, (String) this.secondParam, (MutableState) this.firstParam, completion, 4);
            case 5:
                return new SurfaceSyncCoroutine((MainActivity) this.argument, this.flag, (MutableState) this.firstParam, (MutableState) this.secondParam, (MutableState) this.thirdParam, completion);
            case 6:
                SurfaceSyncCoroutine placeTask = new SurfaceSyncCoroutine((KeyedItem2) this.thirdParam, (String) this.firstParam, (String) this.secondParam, this.flag, completion);
                placeTask.argument = value;
                return placeTask;
            case 7:
                SurfaceSyncCoroutine textTask = new SurfaceSyncCoroutine(this.flag, (String) this.thirdParam, (String) this.firstParam, (String) this.secondParam, completion, 7);
                textTask.argument = value;
                return textTask;
            case 8:
                SurfaceSyncCoroutine colorTask = new SurfaceSyncCoroutine((NavigationStateProvider) this.thirdParam, this.flag, (ColorScheme2) this.firstParam, (String) this.secondParam, completion);
                colorTask.argument = value;
                return colorTask;
            case 9:
                SurfaceSyncCoroutine optionTask = new SurfaceSyncCoroutine(this.flag, (Integer) this.thirdParam, (Long) this.firstParam, (String) this.secondParam, completion, 9);
                optionTask.argument = value;
                return optionTask;
            default:
                return new SurfaceSyncCoroutine((DisplayType) this.argument, (RomCatalog) this.thirdParam, this.flag, (MutableState) this.firstParam, (MutableState) this.secondParam, completion);
        }
    }

    /**
     * Used by labels 0 and 2: argument and the third value come first, then the two states for
     * firstParam and secondParam.
     */
    public SurfaceSyncCoroutine(boolean flag, Object argument, Object third, MutableState firstState, MutableState secondState, Continuation2 completion, int label) {
        super(2, completion);
        this.label = label;
        this.flag = flag;
        this.argument = argument;
        this.thirdParam = third;
        this.firstParam = firstState;
        this.secondParam = secondState;
    }

    /**
     * Used by labels 3 and 4: the fourth value goes to secondParam and the state goes to
     * firstParam.
     */
    public SurfaceSyncCoroutine(boolean flag, Object argument, Object third, Object second, MutableState firstState, Continuation2 completion, int label) {
        super(2, completion);
        this.label = label;
        this.flag = flag;
        this.argument = argument;
        this.thirdParam = third;
        this.secondParam = second;
        this.firstParam = firstState;
    }

    /**
     * Used by labels 7 and 9. argument is left null here and must be set by create before the body
     * runs.
     */
    public SurfaceSyncCoroutine(boolean flag, Object third, Object first, String second, Continuation2 completion, int label) {
        super(2, completion);
        this.label = label;
        this.flag = flag;
        this.thirdParam = third;
        this.firstParam = first;
        this.secondParam = second;
    }

    /**
     * Label 8, where argument stays null until create stores the settings receiver.
     */
    public SurfaceSyncCoroutine(NavigationStateProvider navigationState, boolean flag, ColorScheme2 colorScheme2, String name, Continuation2 completion) {
        super(2, completion);
        this.label = 8;
        this.thirdParam = navigationState;
        this.flag = flag;
        this.firstParam = colorScheme2;
        this.secondParam = name;
    }

    /**
     * Label 6, where argument stays null until create stores the settings receiver.
     */
    public SurfaceSyncCoroutine(KeyedItem2 keyedItem2, String itemKey, String slotKey, boolean flag, Continuation2 completion) {
        super(2, completion);
        this.label = 6;
        this.thirdParam = keyedItem2;
        this.firstParam = itemKey;
        this.secondParam = slotKey;
        this.flag = flag;
    }

    /**
     * Label 1, where the shared AtomicBoolean passed here is the one whose compareAndSet limits
     * the hint to one display.
     */
    public SurfaceSyncCoroutine(UiStateHolder uiStateHolder, boolean flag, AtomicBoolean atomicBoolean, AnimatedMenuState animatedMenuState, Context context, Continuation2 completion) {
        super(2, completion);
        this.label = 1;
        this.argument = uiStateHolder;
        this.flag = flag;
        this.thirdParam = atomicBoolean;
        this.firstParam = animatedMenuState;
        this.secondParam = context;
    }

    /**
     * Label 5, where the three states feed the homeReady expression in the order first, second,
     * third.
     */
    public SurfaceSyncCoroutine(MainActivity mainActivity, boolean flag, MutableState state, MutableState state2, MutableState state3, Continuation2 completion) {
        super(2, completion);
        this.label = 5;
        this.argument = mainActivity;
        this.flag = flag;
        this.firstParam = state;
        this.secondParam = state2;
        this.thirdParam = state3;
    }

    /**
     * Label 10, the logging branch, where the display type becomes argument.
     */
    public SurfaceSyncCoroutine(DisplayType displayType, RomCatalog romCatalog, boolean flag, MutableState state, MutableState state2, Continuation2 completion) {
        super(2, completion);
        this.label = 10;
        this.argument = displayType;
        this.thirdParam = romCatalog;
        this.flag = flag;
        this.firstParam = state;
        this.secondParam = state2;
    }

    /**
     * Runs a fresh copy made by create, with Unit as the result value. The receiver must be a
     * CoroutineScope for labels 0 to 5 and the default, or a SettingsState for labels 6 to 9, or
     * the cast throws.
     */
    @Override // unnamed.Invokable
    public final Object invoke(Object receiver, Object completion) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0:
                ((SurfaceSyncCoroutine) create((Continuation2) completion, (CoroutineScope) receiver)).invokeSuspend(unit);
                break;
            case 1:
                ((SurfaceSyncCoroutine) create((Continuation2) completion, (CoroutineScope) receiver)).invokeSuspend(unit);
                break;
            case 2:
                // Labels 2 and 4 return the body's own result, which is Unit, so every label ends
                // with Unit.
                return ((SurfaceSyncCoroutine) create((Continuation2) completion, (CoroutineScope) receiver)).invokeSuspend(unit);
            case 3:
                ((SurfaceSyncCoroutine) create((Continuation2) completion, (CoroutineScope) receiver)).invokeSuspend(unit);
                break;
            case 4:
                return ((SurfaceSyncCoroutine) create((Continuation2) completion, (CoroutineScope) receiver)).invokeSuspend(unit);
            case 5:
                ((SurfaceSyncCoroutine) create((Continuation2) completion, (CoroutineScope) receiver)).invokeSuspend(unit);
                break;
            case 6:
                ((SurfaceSyncCoroutine) create((Continuation2) completion, (SettingsState) receiver)).invokeSuspend(unit);
                break;
            case 7:
                ((SurfaceSyncCoroutine) create((Continuation2) completion, (SettingsState) receiver)).invokeSuspend(unit);
                break;
            case 8:
                ((SurfaceSyncCoroutine) create((Continuation2) completion, (SettingsState) receiver)).invokeSuspend(unit);
                break;
            case 9:
                ((SurfaceSyncCoroutine) create((Continuation2) completion, (SettingsState) receiver)).invokeSuspend(unit);
                break;
            default:
                ((SurfaceSyncCoroutine) create((Continuation2) completion, (CoroutineScope) receiver)).invokeSuspend(unit);
                break;
        }
        return unit;
    }
}
