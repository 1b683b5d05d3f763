/*
 * Packs one of two navigation decisions into a single ActionCallback, chosen by the constructor
 * that built it. State 0 handles panel-tab and friend-filter input, and state 1 picks between
 * going back, searching with a text, or asking a fallback callback. The generic fields hold
 * different types in each mode, and get casts them back before calling the stored callbacks.
 */
package unnamed;

import java.util.List;

public final class NavigationAction implements ActionCallback {
    /**
     * Set to 0 by the first constructor and to 1 by the second. Any non-zero value takes the
     * default branch of get.
     */
    public final int state;
    public final Object subject;
    public final Object target;
    public final int index;
    public final UnitCallback onSearch;
    public final Object list;
    public final ActionCallback onBack;
    public final Object list2;

    /**
     * Mode 0: subject is the current panel tab and target the current friend filter. list receives
     * a new index, and list2 receives a filter.
     */
    public NavigationAction(PanelTab subject, FriendFilter target, int index, UnitCallback onSearch, UnitCallback list, ActionCallback onBack, UnitCallback list2) {
        state = 0;
        this.subject = subject;
        this.target = target;
        this.index = index;
        this.onSearch = onSearch;
        this.list = list;
        this.onBack = onBack;
        this.list2 = list2;
    }

    /**
     * Returns UnitResult.INSTANCE in mode 0, or null when the tab ordinal is neither 0 nor 1. In
     * mode 1 it returns a Boolean.
     */
    @Override
    public final Object get() {
        int state = this.state;
        boolean result = true;
        Object list2 = this.list2;
        int index = this.index;
        Object list = this.list;
        Object target = this.target;
        UnitCallback onSearch = this.onSearch;
        Object subject = this.subject;
        ActionCallback onBack = this.onBack;
        switch (state) {
            case 0:
                {
                    PanelTab panelTab = (PanelTab) subject;
                    FriendFilter friendFilter = (FriendFilter) target;
                    UnitCallback listCallback = (UnitCallback) list;
                    UnitCallback list2Callback = (UnitCallback) list2;
                    // These getClass calls throw NullPointerException if any reference used by
                    // mode 0 is null, before any callback runs.
                    panelTab.getClass();
                    friendFilter.getClass();
                    onSearch.getClass();
                    listCallback.getClass();
                    onBack.getClass();
                    list2Callback.getClass();
                    int ordinal = panelTab.ordinal();
                    // Tab ordinal 1 routes filter ordinals 9, 10 and 11 to onBack, and ordinal 12
                    // to list2 with ChatComposer. Other filters do nothing.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            CoroutineLog.noMatchingBranch();
                            return null;
                        }
                        switch (friendFilter.ordinal()) {
                            case 9:
                            case 10:
                            case 11:
                                {
                                    onBack.get();
                                    break;
                                }
                            case 12:
                                {
                                    list2Callback.invoke(FriendFilter.ChatComposer);
                                    break;
                                }
                            default:
                                break;
                        }
                    } else {
                        int friendOrdinal = friendFilter.ordinal();
                        // For tab ordinal 0: filter ordinal 2 steps the index back only when it is
                        // above 0. Example: index 3 invokes list with 2, while index 0 does
                        // nothing. Filter ordinal 4 invokes onSearch with the Search filter.
                        if (friendOrdinal != 2) {
                            if (friendOrdinal == 4) {
                                onSearch.invoke(FriendFilter.Search);
                            }
                        } else if (index > 0) {
                            listCallback.invoke(index - 1);
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    String subjectText = (String) subject;
                    ActionCallback targetCallback = (ActionCallback) target;
                    List listItems = (List) list;
                    List list2Items = (List) list2;
                    // Checks run in order: an active FeatureGate goes back; a selectable item at
                    // index goes back; a non-null subject text goes to onSearch. Only in the last
                    // case does the result come from target, or false when target is null.
                    // Otherwise the result stays true.
                    if (FeatureGate.isActive()) {
                        onBack.get();
                    } else {
                        CategoryItemResult item = HomeComposeUtils.findSelectableItem(index, listItems, list2Items);
                        if (item != null && (Boolean) item.selectable.get()) {
                            onBack.get();
                        } else if (subjectText != null) {
                            onSearch.invoke(subjectText);
                        } else {
                            result = targetCallback != null ? ((Boolean) targetCallback.get()).booleanValue() : false;
                        }
                    }
                    return result;
                }
        }
    }

    /**
     * Mode 1: subject is an optional search text, target an optional Boolean-returning fallback,
     * and list and list2 the lists searched with index.
     */
    public NavigationAction(ActionCallback onBack, String subject, UnitCallback onSearch, ActionCallback target, List list, int index, List list2) {
        state = 1;
        this.onBack = onBack;
        this.subject = subject;
        this.onSearch = onSearch;
        this.target = target;
        this.list = list;
        this.index = index;
        this.list2 = list2;
    }
}
