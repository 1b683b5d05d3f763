/*
 * Carries out the activate action of a notification shell, choosing what to do by which area holds
 * focus. The constructor captures the shell's lists, expanded stack states, focus and selection
 * states and index states. invoke builds helper actions bound to those captures, reads the focus
 * source, the selected source and every index once, then branches. Ordinal 0 selects a tab, 1 runs
 * the focused item's navigation action, 2 activates through one of two helpers, and 3 works in the
 * system or history area, where an expanded stack takes priority over the flat list. A missing
 * entry or action runs onFallback.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class NotificationShellActivateFocused extends FunctionReferenceBase2 implements Action {
    /**
     * Focusable items, read at itemIndex when the focus source ordinal is 1.
     */
    public final List items;
    /**
     * When true, the system-source path of ordinal 3 toggles peek or open before any stack or list
     * is considered.
     */
    public final boolean isExpanded;
    /**
     * Non-null means a system stack is expanded; ordinal 3 then addresses it through
     * systemStackIndex instead of the flat system list.
     */
    public final ExpandedSystemNotificationStackState systemStack;
    public final List systemItems;
    /**
     * Same role as systemStack for the history source, addressed through historyStackIndex.
     */
    public final ExpandedHistoryStackState historyStack;
    public final List historyItems;
    /**
     * Runs whenever the targeted entry or its action is missing.
     */
    public final Action onFallback;
    /**
     * Receives the LauncherNotificationAction of an activated item or history record.
     */
    public final Function1 launcherNavigator;
    /**
     * Holds a FocusSourceType whose ordinal picks the branch in invoke.
     */
    public final MutableState focusSourceState;
    /**
     * Holds a NotificationSource; comparing it with System chooses between system and history
     * handling in ordinals 2 and 3.
     */
    public final MutableState selectedSourceState;
    /**
     * Index into NotificationSource.entries, used when ordinal 0 selects a tab.
     */
    public final MutableIntState tabIndex;
    public final MutableIntState itemIndex;
    /**
     * Index into the flat systemItems list; when the shell is expanded it is also clamped to
     * choose between peek and open.
     */
    public final MutableIntState systemIndex;
    /**
     * Stack indices are one-based over entries: 0 takes the Close path, and k opens entry k - 1;
     * historyStackIndex follows the same rule.
     */
    public final MutableIntState systemStackIndex;
    public final MutableIntState historyStackIndex;
    /**
     * Index into the flat historyItems list.
     */
    public final MutableIntState historyIndex;
    public final UiSoundController soundController;
    /**
     * Passed only to tabSelect.
     */
    public final boolean isPreviewMode;
    public final MutableState systemStackState;
    public final MutableState systemStackSelection;
    public final MutableState historyStackState;
    public final MutableState historyStackSelection;
    public final MutableIntState launcherIndex;
    public final MutableState focusedRecordState;
    public final List pendingItems;
    public final SnapshotStateList notificationRepository;
    public final CoroutineScope coroutineScope;
    public final Set dismissedIds;
    public final LauncherNotificationOverlayState stackAdapter;
    public final Action onExpandedFallback;
    public final Context context;
    public final MutableState launcherTarget;

    public NotificationShellActivateFocused(List list, boolean z, ExpandedSystemNotificationStackState expandedSystemNotificationStackState, List list2, ExpandedHistoryStackState expandedHistoryStackState, List list3, Action action, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableIntState mutableIntState, MutableIntState mutableIntState2, MutableIntState mutableIntState3, MutableIntState mutableIntState4, MutableIntState mutableIntState5, MutableIntState mutableIntState6, UiSoundController uiSoundController, boolean z2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableIntState mutableIntState7, MutableState mutableState7, List list4, SnapshotStateList snapshotStateList, CoroutineScope coroutineScope, Set set, LauncherNotificationOverlayState launcherNotificationOverlayState, Action action2, Context context, MutableState mutableState8) {
        super(0, CoroutineLauncher.class, "activateFocused", "NotificationsShellHostContent$activateFocused(Ljava/util/List;ZLcom/calnovik/launcher/ui/home/dialog/notifications/ExpandedSystemNotificationStackState;Ljava/util/List;Lcom/calnovik/launcher/ui/home/dialog/notifications/ExpandedHistoryStackState;Ljava/util/List;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Lcom/calnovik/launcher/ui/common/UiSoundController;ZLandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/State;Ljava/util/List;Landroidx/compose/runtime/snapshots/SnapshotStateList;Lkotlinx/coroutines/CoroutineScope;Ljava/util/Set;Lcom/calnovik/notifications/LauncherNotificationOverlayState;Lkotlin/jvm/functions/Function0;Landroid/content/Context;Landroidx/compose/runtime/MutableState;)V", 0);
        this.items = list;
        this.isExpanded = z;
        this.systemStack = expandedSystemNotificationStackState;
        this.systemItems = list2;
        this.historyStack = expandedHistoryStackState;
        this.historyItems = list3;
        this.onFallback = action;
        this.launcherNavigator = function1;
        this.focusSourceState = mutableState;
        this.selectedSourceState = mutableState2;
        this.tabIndex = mutableIntState;
        this.itemIndex = mutableIntState2;
        this.systemIndex = mutableIntState3;
        this.systemStackIndex = mutableIntState4;
        this.historyStackIndex = mutableIntState5;
        this.historyIndex = mutableIntState6;
        this.soundController = uiSoundController;
        this.isPreviewMode = z2;
        this.systemStackState = mutableState3;
        this.systemStackSelection = mutableState4;
        this.historyStackState = mutableState5;
        this.historyStackSelection = mutableState6;
        this.launcherIndex = mutableIntState7;
        this.focusedRecordState = mutableState7;
        this.pendingItems = list4;
        this.notificationRepository = snapshotStateList;
        this.coroutineScope = coroutineScope;
        this.dismissedIds = set;
        this.stackAdapter = launcherNotificationOverlayState;
        this.onExpandedFallback = action2;
        this.context = context;
        this.launcherTarget = mutableState8;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        // All nine helpers are built on every call, although at most two of them run; each
        // receives state holders rather than their current values.
        NotificationShellActivateFocused$activateFocused$tabSelect$1 tabSelect = new NotificationShellActivateFocused$activateFocused$tabSelect$1(this.isExpanded, this.selectedSourceState, this.isPreviewMode, this.systemItems, this.systemStack, this.items, this.historyItems, this.systemIndex, this.tabIndex, this.soundController, this.systemStackState, this.systemStackSelection, this.historyStackIndex, this.historyStackState, this.historyStackSelection, this.systemStackIndex, this.focusSourceState, this.launcherIndex, 2);
        NotificationShellActivateFocused$activateFocused$focusActivate$1 focusActivate = new NotificationShellActivateFocused$activateFocused$focusActivate$1(this.onFallback, this.soundController, this.focusedRecordState, 1);
        NotificationShellActivateFocused$activateFocused$systemActivate$1 systemActivate = new NotificationShellActivateFocused$activateFocused$systemActivate$1(this.pendingItems, this.notificationRepository, this.onFallback, this.soundController, this.coroutineScope, this.dismissedIds, 1);
        // historyFocus is the helper applied with false after every successful navigation,
        // whatever the focus source.
        NotificationShellActivateFocused$activateFocused$historyFocus$1 historyFocus = new NotificationShellActivateFocused$activateFocused$historyFocus$1(this.stackAdapter, this.soundController, this.onExpandedFallback, 1);
        NotificationShellActivateFocused$activateFocused$systemPeek$1 systemPeek = new NotificationShellActivateFocused$activateFocused$systemPeek$1(this.context, this.launcherTarget);
        // Same helper class as systemPeek, with context and launcherTarget passed in swapped
        // order, giving a second instance that the clamp below can choose.
        NotificationShellActivateFocused$activateFocused$systemPeek$1 systemOpen = new NotificationShellActivateFocused$activateFocused$systemPeek$1(this.launcherTarget, this.context);
        // detailOpen is shared by the system stack path and the flat system row path.
        NotificationShellActivateFocused$activateFocused$detailOpen$1 detailOpen = new NotificationShellActivateFocused$activateFocused$detailOpen$1(this.context);
        NotificationShellActivateFocused$activateFocused$systemItemClick$1 systemItemClick = new NotificationShellActivateFocused$activateFocused$systemItemClick$1(this.soundController, this.historyStackState, this.historyStackSelection, this.systemStackIndex, this.focusSourceState);
        NotificationShellActivateFocused$activateFocused$historyItemClick$1 historyItemClick = new NotificationShellActivateFocused$activateFocused$historyItemClick$1(this.soundController, this.systemStackState, this.systemStackSelection, this.historyStackIndex);
        // Values are read once here, so writes that helpers make during this call do not change
        // which branch runs.
        FocusSourceType focusSourceType = (FocusSourceType) this.focusSourceState.getValue();
        NotificationSource notificationSource = (NotificationSource) this.selectedSourceState.getValue();
        int intValue = this.tabIndex.getIntValue();
        int intValue2 = this.itemIndex.getIntValue();
        int intValue3 = this.systemIndex.getIntValue();
        int intValue4 = this.systemStackIndex.getIntValue();
        int intValue5 = this.historyStackIndex.getIntValue();
        int intValue6 = this.historyIndex.getIntValue();
        // Ordinals 0 to 3 are handled; any other ordinal reaches CoroutineErrors.fail and returns
        // null instead of Unit.
        int ordinal = focusSourceType.ordinal();
        if (ordinal != 0) {
            // Open is hoisted because every sound played below uses it, except the Close played at
            // stack index 0.
            UiEventType uiEventType = UiEventType.Open;
            if (ordinal != 1) {
                NotificationSource notificationSource2 = NotificationSource.System;
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Reached only for ordinals above 3.
                        CoroutineErrors.fail();
                        return null;
                    } else {
                        UiEventType uiEventType2 = UiEventType.Close;
                        UiSoundController soundController = this.soundController;
                        // Any source other than System, including null, goes to the history branch
                        // in the else below.
                        if (notificationSource == notificationSource2) {
                            boolean z = this.isExpanded;
                            // isExpanded is checked before systemStack, so an expanded shell never
                            // reaches the stack or the flat list.
                            if (z) {
                                soundController.play(uiEventType);
                                // A clamped result of 0 toggles systemPeek and any other result
                                // toggles systemOpen, in both cases after the Open sound.
                                if (MathUtil.clamp(intValue3, 0, 1) == 0) {
                                    systemPeek.toggle();
                                } else {
                                    systemOpen.toggle();
                                }
                            } else {
                                ExpandedSystemNotificationStackState expandedSystemNotificationStackState = this.systemStack;
                                if (expandedSystemNotificationStackState != null) {
                                    MutableIntState mutableIntState = this.systemStackIndex;
                                    // Index 0 plays Close, clears the history stack state and
                                    // selection, and resets systemStackIndex to 0 without opening
                                    // anything.
                                    if (intValue4 == 0) {
                                        soundController.play(uiEventType2);
                                        this.historyStackState.setValue(null);
                                        this.historyStackSelection.setValue(null);
                                        mutableIntState.setIntValue(0);
                                    } else {
                                        // Offset by one: systemStackIndex 3 opens notifications[2]
                                        // after the Open sound, and an index with no entry runs
                                        // onFallback.
                                        ExpandedSystemNotificationItem expandedSystemNotificationItem = (ExpandedSystemNotificationItem) ListUtils.getOrNull(intValue4 - 1, expandedSystemNotificationStackState.notifications);
                                        if (expandedSystemNotificationItem != null) {
                                            soundController.play(uiEventType);
                                            detailOpen.open(expandedSystemNotificationItem);
                                        } else {
                                            this.onFallback.invoke();
                                        }
                                    }
                                } else {
                                    // Flat system list: a header goes to systemItemClick, a single
                                    // row opens its notification after the Open sound, no entry
                                    // runs onFallback, and any other row type reaches
                                    // CoroutineErrors.fail.
                                    SystemListItem systemListItem = (SystemListItem) ListUtils.getOrNull(intValue3, this.systemItems);
                                    if (systemListItem instanceof SystemHeaderItem) {
                                        systemItemClick.handle(systemListItem);
                                    } else if (systemListItem instanceof SystemNotificationSingleRow) {
                                        soundController.play(uiEventType);
                                        detailOpen.open(((SystemNotificationSingleRow) systemListItem).notification);
                                    } else if (systemListItem == null) {
                                        this.onFallback.invoke();
                                    } else {
                                        CoroutineErrors.fail();
                                        return null;
                                    }
                                }
                            }
                        } else {
                            // History source: an expanded history stack takes priority over the
                            // flat history list.
                            ExpandedHistoryStackState expandedHistoryStackState = this.historyStack;
                            if (expandedHistoryStackState != null) {
                                MutableIntState mutableIntState2 = this.historyStackIndex;
                                // Mirrors the system stack, except that index 0 clears the system
                                // stack state and selection.
                                if (intValue5 == 0) {
                                    soundController.play(uiEventType2);
                                    this.systemStackState.setValue(null);
                                    this.systemStackSelection.setValue(null);
                                    mutableIntState2.setIntValue(0);
                                } else {
                                    // Also offset by one; a missing record and a record without an
                                    // action both run onFallback.
                                    LauncherNotificationRecord launcherNotificationRecord = (LauncherNotificationRecord) ListUtils.getOrNull(intValue5 - 1, expandedHistoryStackState.entries);
                                    LauncherNotificationAction launcherNotificationAction = launcherNotificationRecord != null ? launcherNotificationRecord.action : null;
                                    if (launcherNotificationAction == null) {
                                        this.onFallback.invoke();
                                    } else {
                                        soundController.play(uiEventType);
                                        // Navigation comes before historyFocus is applied with
                                        // false, and the same pair follows every successful
                                        // navigation in this method.
                                        this.launcherNavigator.invoke(launcherNotificationAction);
                                        historyFocus.apply(Boolean.FALSE);
                                    }
                                }
                            } else {
                                // Flat history list: a header goes to historyItemClick, an entry
                                // navigates to its record's action or falls back when it has none,
                                // no entry runs onFallback, and any other type reaches
                                // CoroutineErrors.fail.
                                HistoryListItem historyListItem = (HistoryListItem) ListUtils.getOrNull(intValue6, this.historyItems);
                                if (historyListItem instanceof HistoryHeaderItem) {
                                    historyItemClick.handle(historyListItem);
                                } else if (historyListItem instanceof HistoryEntry) {
                                    LauncherNotificationAction launcherNotificationAction2 = ((HistoryEntry) historyListItem).record.action;
                                    if (launcherNotificationAction2 == null) {
                                        this.onFallback.invoke();
                                    } else {
                                        soundController.play(uiEventType);
                                        this.launcherNavigator.invoke(launcherNotificationAction2);
                                        historyFocus.apply(Boolean.FALSE);
                                    }
                                } else if (historyListItem == null) {
                                    this.onFallback.invoke();
                                } else {
                                    CoroutineErrors.fail();
                                    return null;
                                }
                            }
                        }
                    }
                } else if (notificationSource == notificationSource2) {
                    // Ordinal 2: with the System source focusActivate runs, otherwise
                    // systemActivate runs; neither is preceded by a sound here.
                    focusActivate.activate();
                } else {
                    systemActivate.activate();
                }
            } else {
                // Ordinal 1: the item at itemIndex is looked up twice. A missing item or one
                // without an action runs onFallback; otherwise the Open sound plays and the shell
                // navigates to that action.
                LauncherNotificationAction launcherNotificationAction3 = ((FocusableItem) ListUtils.getOrNull(intValue2, this.items)) != null ? ((FocusableItem) ListUtils.getOrNull(intValue2, this.items)).action : null;
                if (launcherNotificationAction3 == null) {
                    this.onFallback.invoke();
                } else {
                    this.soundController.play(uiEventType);
                    this.launcherNavigator.invoke(launcherNotificationAction3);
                    historyFocus.apply(Boolean.FALSE);
                }
            }
        } else {
            // Ordinal 0: tabIndex is used as an index into NotificationSource.entries, with no
            // bounds check of its own.
            tabSelect.select(NotificationSource.entries.get(intValue));
        }
        return Unit.INSTANCE;
    }
}
