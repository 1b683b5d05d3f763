/*
 * Deferred no-argument action that packs four unrelated UI handlers into one class, picked by
 * kind, which each constructor fixes. Every constructor writes its arguments into the same Object
 * fields, and invoke casts them back according to kind, so a field's type and meaning change with
 * the constructor used. Kind 0 handles an action on a menu row, either toggling a group or firing
 * the row's entry. Kind 1 forwards a selection to ScreenUtils.onItemSelected, and kind 2 reacts to
 * a panel and tab pair by calling navigation callbacks. Kind 3 handles theme-screen rows, deleting
 * a theme and moving focus or clearing a media slot. Kinds 0 and 3 return a Boolean telling
 * whether the action was consumed; kinds 1 and 2 return the unit value or null.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class DeferredAction3 implements Action {

    /**
     * Set by the constructor used to 0, 1, 2 or 3, and selects the branch taken by invoke.
     */
    public final int kind;
    public final int position;
    /**
     * These fields are shared by every kind with a different type each, and invoke casts them back
     * per kind. In kind 1 they are passed to ScreenUtils.onItemSelected in declaration order.
     */
    public final List items;
    public final Object secondList;
    public final Object target;
    public final Object name;
    public final Object primary;
    public final Object selected;
    public final Object extra;

    /**
     * Builds a kind 1 action, whose invoke only forwards every field to
     * ScreenUtils.onItemSelected.
     */
    public DeferredAction3(int position, List items, List secondList, List target, IntStateHolder name, StateHolder primary, StateHolder selected, List extra) {
        this.kind = 1;
        this.position = position;
        this.items = items;
        this.secondList = secondList;
        this.target = target;
        this.name = name;
        this.primary = primary;
        this.selected = selected;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // Returned by kind 1 and by most kind 2 paths; kinds 0 and 3 return a Boolean instead.
        VoidResult result = VoidResult.INSTANCE;
        switch (kind) {
            case 0: {
                Action onBack = (Action) target;
                String query = (String) name;
                ValueSink groupsSink = (ValueSink) primary;
                Set groups = (Set) selected;
                List entries = (List) secondList;
                ValueSink keySink = (ValueSink) extra;
                boolean handled;
                // While exclusive mode is active, every call goes to onBack and counts as handled,
                // whatever the position or query.
                if (!ExclusiveMode.isActive()) {
                    // A non-null query turns off row handling, so the call reports unhandled.
                    if (query == null) {
                        // getOrNull yields null for a position outside items, which ends as
                        // unhandled.
                        String key = (String) ListUtils.getOrNull(position, items);
                        if (key != null) {
                            if (TextMatch.startsWith(key, "group_", false)) {
                                // Toggle the group's membership in the set
                                String group = StringChecks.removePrefix("group_", key);
                                // For example, key "group_audio" gives group "audio". If the set
                                // already holds it, the sink receives the set without it;
                                // otherwise it receives the set with it added.
                                groupsSink.accept(groups.contains(group) ? SetOps.minus(groups, group) : SetOps.plus(groups, group));
                                handled = true;
                            } else {
                                // Other keys are looked up among the entries. Each known entry
                                // type runs its own onClick, while an unlisted type or no match
                                // leaves the call unhandled.
                                MenuEntry entry = ScreenUtils.findEntry(key, entries);
                                if (entry instanceof ClickEntry) {
                                    ((ClickEntry) entry).onClick.invoke();
                                    handled = true;
                                } else if (entry instanceof LinkEntry) {
                                    ((LinkEntry) entry).onClick.invoke();
                                    handled = true;
                                } else if (entry instanceof SwitchEntry) {
                                    ((SwitchEntry) entry).onClick.invoke();
                                    handled = true;
                                } else if (entry instanceof SliderEntry) {
                                    ((SliderEntry) entry).onClick.invoke();
                                    handled = true;
                                } else if (entry instanceof SelectEntry) {
                                    SelectEntry selectEntry = (SelectEntry) entry;
                                    // The select entry's key is pushed to keySink before its
                                    // onClick runs.
                                    keySink.accept(selectEntry.key);
                                    selectEntry.onClick.invoke();
                                    handled = true;
                                } else if (entry instanceof ButtonEntry) {
                                    ((ButtonEntry) entry).onClick.invoke();
                                    handled = true;
                                } else if (!(entry instanceof ConfirmEntry)) {
                                    handled = false;
                                } else {
                                    ConfirmEntry confirmEntry = (ConfirmEntry) entry;
                                    // Exclusive mode is entered on the entry's target only when
                                    // shouldEnter returns true, yet the call counts as handled
                                    // either way.
                                    if ((Boolean) confirmEntry.shouldEnter.invoke()) {
                                        ExclusiveMode.enter(confirmEntry.target);
                                    }
                                    handled = true;
                                }
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    onBack.invoke();
                    handled = true;
                }
                return handled;
            }
            case 1:
                // Casts each field back to the type the kind 1 constructor accepted.
                ScreenUtils.onItemSelected(position, items, (List) secondList, (List) target, (IntStateHolder) name, (StateHolder) primary, (StateHolder) selected, (List) extra);
                return result;
            case 2: {
                PanelState panel = (PanelState) target;
                ChatTab tab = (ChatTab) name;
                ChatTab fallbackTab = (ChatTab) secondList;
                ArgAction onAction = (ArgAction) primary;
                ArgAction onPositionChange = (ArgAction) selected;
                ArgAction onTabChange = (ArgAction) extra;
                Object outcome = result;
                // Panel ordinal 0 steps within items or refreshes, and ordinal 1 switches tabs.
                // Any other ordinal goes to Errors.noWhenBranchMatched and leaves a null result.
                int panelOrdinal = panel.ordinal();
                if (panelOrdinal != 0) {
                    if (panelOrdinal == 1) {
                        int tabOrdinal = tab.ordinal();
                        // Tab ordinals 6, 7 and 8 switch to fallbackTab, ordinal 11 switches to
                        // ChatSend, and other ordinals do nothing.
                        if (tabOrdinal != 6 && tabOrdinal != 7 && tabOrdinal != 8) {
                            if (tabOrdinal == 11) {
                                onTabChange.invoke(ChatTab.ChatSend);
                            }
                        } else {
                            onTabChange.invoke(fallbackTab);
                        }
                    } else {
                        Errors.noWhenBranchMatched();
                        outcome = null;
                    }
                } else {
                    int tabOrdinal = tab.ordinal();
                    // Tab ordinal 3 asks onAction to refresh, and ordinal 2 advances the position.
                    if (tabOrdinal != 2) {
                        if (tabOrdinal == 3) {
                            onAction.invoke(ChatTab.Refresh);
                        }
                    } else if (position < items.size() - 1) {
                        onPositionChange.invoke(position + 1);
                    }
                }
                return outcome;
            }
            default: {
                String query = (String) name;
                ThemeCreationState themeState = (ThemeCreationState) target;
                NavigationRoute route = (NavigationRoute) secondList;
                String currentTheme = (String) primary;
                ThemeManagerActions themeActions = (ThemeManagerActions) selected;
                IntSink focusSink = (IntSink) extra;
                // When a query is present, no row action runs and false is returned.
                if (query != null) {
                    return false;
                }
                boolean editorRoute = RouteUtils.isEditorRoute(route);
                String path = route.path;
                // On an editor route, position 5 is consumed without further work when canReset
                // returns true; otherwise it falls through to the checks below.
                if (editorRoute && position == 5 && (Boolean) ((Action) themeState.settings.canReset).invoke()) {
                    return true;
                }
                // Theme rows start at position 6, so position 6 maps to theme index 0.
                if (Equality.areEqual(path, "theme_manager") && position >= 6) {
                    int themeIndex = position - 6;
                    // An index past the list leaves theme null and falls through to the
                    // create/edit check, which fails on this route and returns false.
                    ThemeSummary theme = (ThemeSummary) ListUtils.getOrNull(themeIndex, items);
                    if (theme != null) {
                        String themeName = theme.name;
                        // Deleting the current theme first clears the selection with
                        // onSelect(null).
                        if (Equality.areEqual(currentTheme, themeName)) {
                            themeActions.onSelect.invoke(null);
                        }
                        themeActions.onDelete.invoke(themeName);
                        themeActions.onRefresh.invoke();
                        // Keep focus on a remaining theme row, or fall back to row 3
                        int focus = 3;
                        // With at least two items, focus moves to the same index clamped to size -
                        // 2, plus the row offset 6. For size 4, theme index 3 gives 8 and theme
                        // index 1 gives 7. With one item or none, focus stays at 3.
                        int size = items.size();
                        if (size - 1 > 0) {
                            int lastIndex = size - 2;
                            focus = (themeIndex > lastIndex ? lastIndex : themeIndex) + 6;
                        }
                        focusSink.accept(focus);
                        return true;
                    }
                }
                // Only the create and edit screens handle positions 1 to 4; every other route
                // returns false here.
                if (!Equality.areEqual(path, "theme_create") && !Equality.areEqual(path, "theme_edit")) {
                    return false;
                }
                // Positions 1 to 4 clear the matching media slot and return true, or return false
                // when that slot is already empty. Any other position returns false.
                switch (position) {
                    case 1:
                        if (themeState.getFirstMedia() == null) {
                            return false;
                        }
                        themeState.setFirstMedia(null);
                        return true;
                    case 2:
                        if (themeState.getSecondMedia() == null) {
                            return false;
                        }
                        themeState.setSecondMedia(null);
                        return true;
                    case 3:
                        if (themeState.getThirdMedia() == null) {
                            return false;
                        }
                        themeState.setThirdMedia(null);
                        return true;
                    case 4:
                        if (themeState.getFourthMedia() == null) {
                            return false;
                        }
                        themeState.setFourthMedia(null);
                        return true;
                    default:
                        return false;
                }
            }
        }
    }

    /**
     * Builds a kind 2 action. The tab goes into name, the fallback tab into secondList, and the
     * three callbacks into primary, selected and extra.
     */
    public DeferredAction3(PanelState target, ChatTab name, int position, ChatTab secondList, List items, ArgAction primary, ArgAction selected, ArgAction extra) {
        this.kind = 2;
        this.target = target;
        this.name = name;
        this.position = position;
        this.secondList = secondList;
        this.items = items;
        this.primary = primary;
        this.selected = selected;
        this.extra = extra;
    }

    /**
     * Builds a kind 0 action. target holds the back action and name the query. primary holds the
     * group sink, selected the current groups, secondList the menu entries and extra the key sink.
     */
    public DeferredAction3(Action target, String name, List items, int position, ValueSink primary, Set selected, List secondList, ValueSink extra) {
        this.kind = 0;
        this.target = target;
        this.name = name;
        this.items = items;
        this.position = position;
        this.primary = primary;
        this.selected = selected;
        this.secondList = secondList;
        this.extra = extra;
    }

    /**
     * Builds a kind 3 action. name holds the query and target the theme editing state. secondList
     * holds the route, primary the current theme name, selected the theme actions and extra the
     * focus sink.
     */
    public DeferredAction3(String name, int position, ThemeCreationState target, NavigationRoute secondList, List items, String primary, ThemeManagerActions selected, IntSink extra) {
        this.kind = 3;
        this.name = name;
        this.position = position;
        this.target = target;
        this.secondList = secondList;
        this.items = items;
        this.primary = primary;
        this.selected = selected;
        this.extra = extra;
    }
}
