/*
 * Decides where a tab action leads, based on the current tab's ordinal and the captured counts,
 * lists and selections. Each outcome is one of three things: a decremented count sent to one of
 * the count flows, a new HomeTab sent to tabsFlow, or a fallback that sends Tabs to tabsFlow and
 * then kind.ordinal() to systemFlow. Ordinal 0 does nothing.
 */
package unnamed;

import java.util.List;

public final class TabSelectionHandler implements Action {
    public final HomeTab tab;
    public final Function1 tabsFlow;
    public final Function1 systemFlow;
    public final NotificationSource kind;
    public final List items;
    public final PendingSelection selection;
    public final int pendingCount;
    public final Function1 pendingFlow;
    public final boolean clearHistory;
    public final int fallbackCount;
    public final Function1 fallbackFlow;
    public final HistorySelection history;
    public final int historyCount;
    public final Function1 historyFlow;
    public final int queueCount;
    public final Function1 queueFlow;
    public final List queued;

    public TabSelectionHandler(HomeTab tab, Function1 tabsFlow, Function1 systemFlow, NotificationSource kind, List items,
            PendingSelection selection, int pendingCount, Function1 pendingFlow, boolean clearHistory, int fallbackCount,
            Function1 fallbackFlow, HistorySelection history, int historyCount, Function1 historyFlow, int queueCount,
            Function1 queueFlow, List queued) {
        this.tab = tab;
        this.tabsFlow = tabsFlow;
        this.systemFlow = systemFlow;
        this.kind = kind;
        this.items = items;
        this.selection = selection;
        this.pendingCount = pendingCount;
        this.pendingFlow = pendingFlow;
        this.clearHistory = clearHistory;
        this.fallbackCount = fallbackCount;
        this.fallbackFlow = fallbackFlow;
        this.history = history;
        this.historyCount = historyCount;
        this.historyFlow = historyFlow;
        this.queueCount = queueCount;
        this.queueFlow = queueFlow;
        this.queued = queued;
    }

    @Override
    public final Object invoke() {
        int ordinal = tab.ordinal();
        if (ordinal != 0) {
            HomeTab fallback = HomeTab.Tabs;
            if (ordinal != 1) {
                NotificationSource system = NotificationSource.System;
                HomeTab active = HomeTab.Active;
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Ordinals 0 to 3 each have a branch; any other ordinal calls
                        // WhenBranches.noMatch and, if that returns, invoke returns null instead
                        // of Unit.INSTANCE.
                        WhenBranches.noMatch();
                        return null;
                    }
                    HomeTab target = HomeTab.ClearHistory;
                    // For ordinal 3 with a System kind, a pending selection uses pendingCount and
                    // pendingFlow, and otherwise fallbackCount and fallbackFlow; once the count is
                    // zero, clearHistory picks ClearHistory over the fallback. For example, with a
                    // selection set and pendingCount 2, invoke sends 1 to pendingFlow and changes
                    // no tab.
                    if (kind == system) {
                        if (selection != null) {
                            if (pendingCount > 0) {
                                pendingFlow.invoke(pendingCount - 1);
                            } else if (clearHistory) {
                                tabsFlow.invoke(target);
                            } else {
                                tabsFlow.invoke(fallback);
                                systemFlow.invoke(kind.ordinal());
                            }
                        } else if (fallbackCount > 0) {
                            fallbackFlow.invoke(fallbackCount - 1);
                        } else if (clearHistory) {
                            tabsFlow.invoke(target);
                        } else {
                            tabsFlow.invoke(fallback);
                            systemFlow.invoke(kind.ordinal());
                        }
                    } else if (history != null) {
                        // For ordinal 3 with another kind and a history selection, historyCount is
                        // counted down through historyFlow first, then Active is chosen if items
                        // is non-empty, and otherwise the fallback is used.
                        if (historyCount > 0) {
                            historyFlow.invoke(historyCount - 1);
                        } else if (!items.isEmpty()) {
                            tabsFlow.invoke(active);
                        } else {
                            tabsFlow.invoke(fallback);
                            systemFlow.invoke(kind.ordinal());
                        }
                    } else if (queueCount > 0) {
                        // Without a history selection, the order is queueCount first, then a
                        // non-empty queued list (ClearHistory), then a non-empty items list
                        // (Active), then the fallback.
                        queueFlow.invoke(queueCount - 1);
                    } else if (!queued.isEmpty()) {
                        tabsFlow.invoke(target);
                    } else if (!items.isEmpty()) {
                        tabsFlow.invoke(active);
                    } else {
                        tabsFlow.invoke(fallback);
                        systemFlow.invoke(kind.ordinal());
                    }
                } else if (kind == system) {
                    // Ordinal 2 falls back for a System kind; otherwise it goes to Active when
                    // items is non-empty.
                    tabsFlow.invoke(fallback);
                    systemFlow.invoke(kind.ordinal());
                } else if (!items.isEmpty()) {
                    tabsFlow.invoke(active);
                } else {
                    tabsFlow.invoke(fallback);
                    systemFlow.invoke(kind.ordinal());
                }
            } else {
                // Ordinal 1 always falls back, whatever the other fields hold.
                tabsFlow.invoke(fallback);
                systemFlow.invoke(kind.ordinal());
            }
        }
        return Unit.INSTANCE;
    }
}
