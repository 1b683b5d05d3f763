/*
 * Coroutine body run as a side effect, with two behaviours chosen by mode. Mode 0 copies the
 * active tab's path warning into lastTabPathWarningShownState, storing null when the warning is
 * missing or blank. Any other mode checks five remembered selection ids against the current
 * browser tabs and clears each one that no longer matches. The focused and last-selected ROM
 * category ids are checked against all tabs. The active ROM category id is checked against console
 * tabs only, and the app category ids against non-console tabs only. invoke builds a fresh
 * instance through create and runs its body straight away with a Unit result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ResetSelectionEffect extends SuspendLambda implements Function2 {
    /**
     * 0 selects the warning update; 1, as produced by create for any non-zero mode, selects the
     * stale-selection cleanup.
     */
    public final int mode;
    public final HomeRuntimeState runtimeState;
    public final BrowserState browserState;

    public ResetSelectionEffect(HomeRuntimeState runtimeState, BrowserState browserState, Continuation2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.runtimeState = runtimeState;
        this.browserState = browserState;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // Both branches do the same thing: copy this instance for the given continuation and run
        // it once.
        int currentMode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch(currentMode) {
            case 0: {
                ((ResetSelectionEffect)this.create(((Continuation2)object1), ((CoroutineScope2)object0))).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((ResetSelectionEffect)this.create(((Continuation2)object1), ((CoroutineScope2)object0))).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        HomeRuntimeState state;
        BrowserState browser;
        switch(this.mode) {
            case 0: {
                browser = this.browserState;
                state = this.runtimeState;
                return new ResetSelectionEffect(state, browser, continuation, 0);
            }
            default: {
                browser = this.browserState;
                state = this.runtimeState;
                break;
            }
        }
        return new ResetSelectionEffect(state, browser, continuation, 1);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        boolean focusedStale;
        Unit unit = Unit.INSTANCE;
        String shownWarning = null;
        BrowserState browser = this.browserState;
        HomeRuntimeState state = this.runtimeState;
        switch(this.mode) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure result.
                ResultKt.throwOnFailure(object0);
                MutableState warningShownState = state.lastTabPathWarningShownState;
                if(warningShownState != null) {
                    String warning = browser.activeTabPathWarning;
                    // Example: a warning of "  " counts as blank, so null is stored and no warning
                    // is recorded as shown.
                    if(warning != null && !StringUtils2.isBlank(warning)) {
                        shownWarning = warning;
                    }
                    warningShownState.setValue(shownWarning);
                    return unit;
                }
                // Reached only when lastTabPathWarningShownState was never set.
                ObjectEquality.throwUninitialized("lastTabPathWarningShownState");
                throw null;
            }
            default: {
                ResultKt.throwOnFailure(object0);
                // Clear every remembered selection whose tab is no longer present.
                boolean stale = true;
                // A null id has nothing to clear, so the tab search is skipped.
                if(state.getFocusedRomCategoryIdState().getValue() != null) {
                    List tabs = browser.tabs;
                    // With no tabs, any remembered id is stale.
                    if(tabs.isEmpty()) {
                        focusedStale = true;
                    }
                    else {
                        Iterator iterator = tabs.iterator();
                        focusedStale = true;
                        while(iterator.hasNext()) {
                            // Linear search by id. The first match marks the id as still valid.
                            if(ObjectEquality.areEqual(((HashableEntry)iterator.next()).id, state.getFocusedRomCategoryIdState().getValue())) {
                                focusedStale = false;
                                break;
                            }
                        }
                    }
                    if(focusedStale) {
                        state.getFocusedRomCategoryIdState().setValue(null);
                    }
                }
                // stale is reused and reassigned on every path before it is read, so an earlier
                // result never leaks into this check.
                if(state.getLastSelectedRomCategoryIdState().getValue() != null) {
                    List tabs = browser.tabs;
                    if(tabs.isEmpty()) {
                        stale = true;
                    }
                    else {
                        Iterator iterator = tabs.iterator();
                        stale = true;
                        while(iterator.hasNext()) {
                            if(ObjectEquality.areEqual(((HashableEntry)iterator.next()).id, state.getLastSelectedRomCategoryIdState().getValue())) {
                                stale = false;
                                break;
                            }
                        }
                    }
                    if(stale) {
                        state.getLastSelectedRomCategoryIdState().setValue(null);
                    }
                }
                if(state.getActiveRomCategoryIdState().getValue() != null) {
                    Iterable tabs = browser.tabs;
                    // Only console-kind tabs count here. Example: an id that now belongs to an app
                    // tab is still treated as stale and cleared.
                    Collection consoleTabs = new ArrayList();
                    for(Object tab: tabs) {
                        if(((HashableEntry)tab).kind instanceof ConsoleEntry2) {
                            consoleTabs.add(tab);
                        }
                    }
                    if(((List)consoleTabs).isEmpty()) {
                        stale = true;
                    }
                    else {
                        Iterator iterator = ((List)consoleTabs).iterator();
                        stale = true;
                        while(iterator.hasNext()) {
                            if(ObjectEquality.areEqual(((HashableEntry)iterator.next()).id, state.getActiveRomCategoryIdState().getValue())) {
                                stale = false;
                                break;
                            }
                        }
                    }
                    // Clearing the active ROM category also drops the focused ROM id and ROM, then
                    // notifies the runtime actions that the ROM selection was cleared.
                    if(stale) {
                        state.getActiveRomCategoryIdState().setValue(null);
                        state.getFocusedRomBrowserRomIdState().setValue(null);
                        state.getFocusedRomBrowserRomState().setValue(null);
                        HomeRuntimeActions.onRomSelectionCleared(state);
                    }
                }
                if(state.getLastSelectedAppCategoryIdState().getValue() != null) {
                    // App category ids are matched only against tabs that are not console entries.
                    Iterable tabs = browser.tabs;
                    Collection appTabs = new ArrayList();
                    for(Object tab: tabs) {
                        if(!(((HashableEntry)tab).kind instanceof ConsoleEntry2)) {
                            appTabs.add(tab);
                        }
                    }
                    if(((List)appTabs).isEmpty()) {
                        stale = true;
                    }
                    else {
                        Iterator iterator = ((List)appTabs).iterator();
                        stale = true;
                        while(iterator.hasNext()) {
                            if(ObjectEquality.areEqual(((HashableEntry)iterator.next()).id, state.getLastSelectedAppCategoryIdState().getValue())) {
                                stale = false;
                                break;
                            }
                        }
                    }
                    if(stale) {
                        state.getLastSelectedAppCategoryIdState().setValue(null);
                    }
                }
                if(state.getActiveAppCategoryIdState().getValue() != null) {
                    // Same filter as above, rebuilt for the active app category check.
                    Iterable tabs = browser.tabs;
                    Collection appTabs = new ArrayList();
                    for(Object tab: tabs) {
                        if(!(((HashableEntry)tab).kind instanceof ConsoleEntry2)) {
                            appTabs.add(tab);
                        }
                    }
                    if(((List)appTabs).isEmpty()) {
                        stale = true;
                    }
                    else {
                        Iterator iterator = ((List)appTabs).iterator();
                        stale = true;
                        while(iterator.hasNext()) {
                            if(ObjectEquality.areEqual(((HashableEntry)iterator.next()).id, state.getActiveAppCategoryIdState().getValue())) {
                                stale = false;
                                break;
                            }
                        }
                    }
                    if(stale) {
                        state.getActiveAppCategoryIdState().setValue(null);
                    }
                }
                return unit;
            }
        }
    }
}
