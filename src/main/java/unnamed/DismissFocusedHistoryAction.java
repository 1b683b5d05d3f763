/*
 * Handles a dismiss request for the focused notification entry. Unless historyTab holds
 * FocusSourceType.History, it only calls onDismiss; otherwise systemTab picks the system side or
 * the history side. Each side gathers keys from its expanded stack when that stack is non-null, or
 * else from the list item at the focused index. System keys then go to
 * SystemNotificationsCache.dismissNotifications. History ids are added to snapshotList and handed
 * to a PendingUpdate passed to xe4.n0 with scope. onDismiss is the fallback whenever nothing is
 * found to act on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DismissFocusedHistoryAction extends vs2 implements ur2 {
    public final ur2 onDismiss;
    public final ExpandedSystemNotificationStackState systemStack;
    public final List systemItems;
    public final UiSoundController stateSender;
    public final ExpandedHistoryStackState historyStack;
    public final List historyItems;
    /**
     * Collects the ids of history records already handed to a PendingUpdate. Any id already
     * present blocks a repeat, and this method only ever adds to it.
     */
    public final cv7 snapshotList;
    public final nb1 scope;
    public final lh5 historyTab;
    public final lh5 systemTab;
    public final n06 systemCount;
    public final n06 systemIndex;
    public final n06 historyCount;
    public final n06 historyIndex;
    /**
     * Ids taken out of history dismissals by CollectionOps.excluding before anything is marked or
     * launched.
     */
    public final Set seenIds;
    public final lh5 focusedState;
    public final lh5 expandedState;

    public DismissFocusedHistoryAction(ur2 onDismiss,
                                       ExpandedSystemNotificationStackState systemStack,
                                       List systemItems,
                                       UiSoundController stateSender, ExpandedHistoryStackState historyStack,
                                       List historyItems,
                                       cv7 snapshotList, nb1 scope,
                                       lh5 historyTab, lh5 systemTab,
                                       n06 systemCount,
                                       n06 systemIndex,
                                       n06 historyCount,
                                       n06 historyIndex,
                                       Set seenIds, lh5 focusedState,
                                       lh5 expandedState) {
        super(0, xe4.class, "dismissFocusedHistory", "NotificationsShellHostContent$dismissFocusedHistory(Lkotlin/jvm/functions/Function0;Lcom/calnovik/launcher/ui/home/dialog/notifications/ExpandedSystemNotificationStackState;Ljava/util/List;Lcom/calnovik/launcher/ui/common/UiSoundController;Lcom/calnovik/launcher/ui/home/dialog/notifications/ExpandedHistoryStackState;Ljava/util/List;Landroidx/compose/runtime/snapshots/SnapshotStateList;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Ljava/util/Set;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.onDismiss = onDismiss;
        this.systemStack = systemStack;
        this.systemItems = systemItems;
        this.stateSender = stateSender;
        this.historyStack = historyStack;
        this.historyItems = historyItems;
        this.snapshotList = snapshotList;
        this.scope = scope;
        this.historyTab = historyTab;
        this.systemTab = systemTab;
        this.systemCount = systemCount;
        this.systemIndex = systemIndex;
        this.historyCount = historyCount;
        this.historyIndex = historyIndex;
        this.seenIds = seenIds;
        this.focusedState = focusedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object a() {
        if (this.historyTab.getValue() != FocusSourceType.History) {
            this.onDismiss.a();
        } else {
            if (this.systemTab.getValue() == NotificationSource.System) {
                ExpandedSystemNotificationStackState expandedNotificationStackState = this.systemStack;
                n06 mutableIntState = this.systemCount;
                List list = v62.i;
                // An expanded stack whose systemCount.h() is 0 has no entry to target, so the
                // request falls through to onDismiss.
                if (expandedNotificationStackState != null && mutableIntState.h() == 0) {
                    this.onDismiss.a();
                } else {
                    if (expandedNotificationStackState != null) {
                        // systemCount.h() is used one-based here, so a value of 3 asks ys0.D0 for
                        // position 2 of the stack's notifications. A null or non-dismissible
                        // result leaves list at its initial v62.i value.
                        SystemNotificationItem systemNotificationItem2 = (SystemNotificationItem) ys0.D0(mutableIntState.h() - 1, expandedNotificationStackState.notifications);
                        if (systemNotificationItem2 != null) {
                            if (!systemNotificationItem2.dismissible) {
                                systemNotificationItem2 = null;
                            }
                            if (systemNotificationItem2 != null) {
                                list = u39.P(systemNotificationItem2.key);
                            }
                        }
                    } else {
                        SystemListItem systemListItem = (SystemListItem) ys0.D0(this.systemIndex.h(), this.systemItems);
                        // A header contributes only its dismissible children. With three
                        // notifications of which two are dismissible, list ends up with those two
                        // keys in header order.
                        if (systemListItem instanceof SystemHeaderItem) {
                            Iterable iterable = ((SystemHeaderItem) systemListItem).notifications;
                            ArrayList arrayList = new ArrayList();
                            for (Object systemNotificationItem3 : iterable) {
                                if (((SystemNotificationItem) systemNotificationItem3).dismissible) {
                                    arrayList.add(systemNotificationItem3);
                                }
                            }
                            list = new ArrayList(zs0.d0(arrayList, 10));
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                list.add(((SystemNotificationItem) it.next()).key);
                            }
                        } else if (systemListItem instanceof SystemNotificationSingleRow) {
                            // A single row yields its one key only when that notification is
                            // dismissible; otherwise list keeps v62.i.
                            SystemNotificationItem systemNotificationItem4 = ((SystemNotificationSingleRow) systemListItem).notification;
                            if (!systemNotificationItem4.dismissible) {
                                systemNotificationItem4 = null;
                            }
                            if (systemNotificationItem4 != null) {
                                list = u39.P(systemNotificationItem4.key);
                            }
                        } else if (systemListItem != null) {
                            CoroutineLog.unreachable();
                            return null;
                        }
                    }
                    // The close sound plays only when the cache call returns true; otherwise
                    // onDismiss runs instead.
                    if (!SystemNotificationsCache.INSTANCE.dismissNotifications(list)) {
                        this.onDismiss.a();
                    } else {
                        this.stateSender.play(UiEventType.Close);
                    }
                }
            } else {
                ExpandedHistoryStackState historyHost = this.historyStack;
                n06 mutableIntState2 = this.historyCount;
                List list2 = v62.i;
                // Mirrors the system side using historyCount and historyStack.records. An expanded
                // stack at 0 goes straight to onDismiss.
                if (historyHost != null && mutableIntState2.h() == 0) {
                    this.onDismiss.a();
                } else {
                    if (historyHost != null) {
                        // As on the system side, historyCount.h() - 1 selects the record, so a
                        // value of 1 targets position 0.
                        LauncherNotificationRecord launcherNotificationRecord = (LauncherNotificationRecord) ys0.D0(mutableIntState2.h() - 1, historyHost.records);
                        if (launcherNotificationRecord != null) {
                            list2 = u39.P(launcherNotificationRecord.id);
                        }
                    } else {
                        HistoryListItem historyListItem = (HistoryListItem) ys0.D0(this.historyIndex.h(), this.historyItems);
                        // Unlike system headers, history headers contribute every record id, with
                        // no dismissible filter.
                        if (historyListItem instanceof HistoryHeaderItem) {
                            ArrayList list3 = ((HistoryHeaderItem) historyListItem).records;
                            list2 = new ArrayList(zs0.d0(list3, 10));
                            Iterator it2 = list3.iterator();
                            while (it2.hasNext()) {
                                list2.add(((LauncherNotificationRecord) it2.next()).id);
                            }
                        } else if (historyListItem instanceof HistoryEntry) {
                            // A single entry always yields its one record id.
                            list2 = u39.P(((HistoryEntry) historyListItem).record.id);
                        } else if (historyListItem != null) {
                            CoroutineLog.unreachable();
                            return null;
                        }
                    }
                    // remaining comes from CollectionOps.excluding over list2 and seenIds. When it
                    // is empty, no id is left to act on and onDismiss runs.
                    ArrayList remaining = CollectionOps.excluding(list2, this.seenIds);
                    if (remaining.isEmpty()) {
                        this.onDismiss.a();
                    } else {
                        cv7 historyConfig = this.snapshotList;
                        // Skip when any of the ids is already being dismissed.
                        if (!remaining.isEmpty()) {
                            Iterator it3 = remaining.iterator();
                            while (it3.hasNext()) {
                                if (historyConfig.contains((String) it3.next())) {
                                    return gq8.a;
                                }
                            }
                        }
                        this.stateSender.play(UiEventType.Close);
                        // The ids are added before the update is launched. That order is what lets
                        // the containment check above catch a repeated press while the update is
                        // pending. Swapping the order would allow a second launch for the same
                        // ids.
                        historyConfig.addAll(remaining);
                        // PendingUpdate receives the ids along with snapshotList, focusedState,
                        // expandedState and historyCount. This method touches none of them after
                        // the launch and returns at once.
                        xe4.n0(this.scope, null, null, new PendingUpdate(remaining, historyConfig, this.focusedState, this.expandedState, mutableIntState2, null, 25), 3);
                    }
                }
            }
        }
        return gq8.a;
    }
}
