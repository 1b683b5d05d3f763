/*
 * Callback object whose q method, given a composer and an int of change flags, calls one of two
 * list functions, chosen by caseIndex. Branches 0 and 1 read state as a SlotMap and entries as a
 * Set, build an ItemSet from items and the current selection, and call
 * FilterMatcher.configurableList. The default branch reads state as a List and entries as a String
 * and calls FilterMatcher.indexedList. For each callback, every branch reads a value from the
 * composer and builds a new one, passed to composer.n0, when the read gives the ey0.a marker or
 * when listed inputs test true. The lh5 and Counter fields supply the current values read on each
 * call.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SettingsContentLambda implements ks2 {
    /**
     * 0 and 1 select the configurable-list branches; any other value, including the 2 fixed by the
     * first constructor, selects the indexed-list branch.
     */
    public final int caseIndex;
    public final List items;
    /**
     * Typed Object because the branches cast state differently: SlotMap in cases 0 and 1, List in
     * the default branch. entries is likewise cast to a Set or to a String.
     */
    public final Object state;
    public final Object entries;
    public final UnitCallback onAction;
    public final lh5 valueState;
    public final WindowSize navigator;
    public final Counter count;
    public final lh5 enabledState;
    public final lh5 selectionState;
    public final Counter indexHolder;
    public final lh5 labelState;

    /**
     * Fixes caseIndex at 2, so q always takes the default branch, which casts state to List and
     * entries to String.
     */
    public SettingsContentLambda(List items, ItemSet state, String entries, UnitCallback onAction, lh5 valueState, WindowSize navigator, Counter count, lh5 enabledState, lh5 selectionState, Counter indexHolder, lh5 labelState) {
        this.caseIndex = 2;
        this.items = items;
        this.state = state;
        this.entries = entries;
        this.onAction = onAction;
        this.valueState = valueState;
        this.navigator = navigator;
        this.count = count;
        this.enabledState = enabledState;
        this.selectionState = selectionState;
        this.indexHolder = indexHolder;
        this.labelState = labelState;
    }

    @Override
    public final Object q(Object scope, Object flags) {
        // Every value read back from the composer below is compared with this marker; a match
        // means a new callback is built and handed to composer.n0.
        Object empty = ey0.a;
        switch (this.caseIndex) {
            case 0: {
                SlotMap state = (SlotMap) this.state;
                Set entries = (Set) this.entries;
                ky0 composer = (ky0) scope;
                int changedFlags = (Integer) flags;
                // Passes the low flag bit and whether the low two bits differ from 2: flags 2
                // gives (0, false), and flags 3 gives (1, true). When the call returns false, the
                // branch skips all the work and calls composer.X instead.
                if (composer.U(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Set selections = (Set) this.valueState.getValue();
                    ItemSet itemSet = SelectionHelper.buildItemSet(this.items, selections);
                    // valueState is read a second time. One read feeds the list call through
                    // itemSet, and the other is passed directly as currentSelections.
                    Set currentSelections = (Set) this.valueState.getValue();
                    int currentPage = this.count.get();
                    boolean focusCycleEnabled = (Boolean) this.enabledState.getValue();
                    SelectionEntry selection = (SelectionEntry) this.selectionState.getValue();
                    String selectedItem;
                    // A selection's id is passed on only when the selection exists, its kind is 2
                    // and its detail is null. Kind 2 with a non-null detail, or any other kind,
                    // gives null. Case 1 requires kind 4, and the default branch requires kind 6.
                    if (selection != null) {
                        if (selection.kind != 2 || selection.detail != null) {
                            selection = null;
                        }
                        if (selection != null) {
                            selectedItem = selection.id;
                        } else {
                            selectedItem = null;
                        }
                    } else {
                        selectedItem = null;
                    }
                    Integer currentNavIndex = this.indexHolder.get();
                    String currentLabel = (String) this.labelState.getValue();
                    // This code builds the MapPutFunction with 12 only when the read gives the
                    // marker. No input check triggers a rebuild, and removeConfig below follows
                    // the same rule.
                    Object drilldown = composer.R();
                    if (drilldown == empty) {
                        drilldown = new MapPutFunction(state, 12);
                        composer.n0(drilldown);
                    }
                    ks2 onDrilldown = (ks2) drilldown;
                    // setConfig is rebuilt when composer.h(entries) returns true or the read gives
                    // the marker. It closes over entries, state and labelState.
                    boolean entriesChanged = composer.h(entries);
                    Object setConfig = composer.R();
                    if (entriesChanged || setConfig == empty) {
                        setConfig = new ConfigSetLambda(entries, state, this.labelState, 4);
                        composer.n0(setConfig);
                    }
                    UnitCallback onSetConfig = (UnitCallback) setConfig;
                    Object removeConfig = composer.R();
                    if (removeConfig == empty) {
                        removeConfig = new ConfigRemoveLambda(10, this.labelState, state);
                        composer.n0(removeConfig);
                    }
                    UnitCallback onRemoveConfig = (UnitCallback) removeConfig;
                    boolean itemSetChanged = composer.h(itemSet);
                    Object indexChange = composer.R();
                    // indexChange is rebuilt when composer.h(itemSet) returns true or the read
                    // gives the marker.
                    if (itemSetChanged || indexChange == empty) {
                        indexChange = new IndexChangeLambda(itemSet, this.count, 4);
                        composer.n0(indexChange);
                    }
                    UnitCallback onIndexChange = (UnitCallback) indexChange;
                    // Uses | rather than || so all three checks run on every pass, keeping the
                    // number of composer calls the same whichever one returns true. navigator,
                    // labelState and count are passed to GotoIndexLambda but are not among the
                    // checked inputs.
                    boolean inputsChanged = composer.h(itemSet) | composer.h(this.items) | composer.f(this.valueState);
                    Object gotoIndexValue = composer.R();
                    if (inputsChanged || gotoIndexValue == empty) {
                        gotoIndexValue = new GotoIndexLambda(itemSet, this.items, this.navigator, this.labelState, this.count, this.valueState, 2);
                        composer.n0(gotoIndexValue);
                    }
                    UnitCallback gotoIndex = (UnitCallback) gotoIndexValue;
                    // Cases 0 and 1 make this same call. They differ only in the selection kind
                    // and the int passed to each callback constructor: 12, 4, 10, 4, 2 here and 9,
                    // 1, 7, 0, 0 in case 1. The trailing string and ints are the same constants in
                    // both.
                    FilterMatcher.configurableList(this.items, currentSelections, currentPage, itemSet, focusCycleEnabled, selectedItem, currentNavIndex, this.onAction, currentLabel, state, onDrilldown, null, onSetConfig, onRemoveConfig, onIndexChange, gotoIndex, this.navigator, "iisu_settings", composer, 817889280, 14158854, 2048);
                } else {
                    composer.X();
                }
                // Every branch returns gq8.a, whether or not the list call ran.
                return gq8.a;
            }
            case 1: {
                // Mirrors case 0 step for step; only the selection kind and the constructor ints
                // differ.
                SlotMap state2 = (SlotMap) this.state;
                Set entries2 = (Set) this.entries;
                ky0 composer2 = (ky0) scope;
                int changedFlags2 = (Integer) flags;
                if (composer2.U(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    Set selections2 = (Set) this.valueState.getValue();
                    ItemSet itemSet2 = SelectionHelper.buildItemSet(this.items, selections2);
                    Set currentSelections2 = (Set) this.valueState.getValue();
                    int currentPage2 = this.count.get();
                    boolean focusCycleEnabled2 = (Boolean) this.enabledState.getValue();
                    SelectionEntry selection2 = (SelectionEntry) this.selectionState.getValue();
                    String selectedItem2;
                    if (selection2 != null) {
                        if (selection2.kind != 4 || selection2.detail != null) {
                            selection2 = null;
                        }
                        if (selection2 != null) {
                            selectedItem2 = selection2.id;
                        } else {
                            selectedItem2 = null;
                        }
                    } else {
                        selectedItem2 = null;
                    }
                    Integer currentNavIndex2 = this.indexHolder.get();
                    String currentLabel2 = (String) this.labelState.getValue();
                    Object drilldown2 = composer2.R();
                    if (drilldown2 == empty) {
                        drilldown2 = new MapPutFunction(state2, 9);
                        composer2.n0(drilldown2);
                    }
                    ks2 onDrilldown2 = (ks2) drilldown2;
                    boolean entriesChanged2 = composer2.h(entries2);
                    Object setConfig2 = composer2.R();
                    if (entriesChanged2 || setConfig2 == empty) {
                        setConfig2 = new ConfigSetLambda(entries2, state2, this.labelState, 1);
                        composer2.n0(setConfig2);
                    }
                    UnitCallback onSetConfig2 = (UnitCallback) setConfig2;
                    Object removeConfig2 = composer2.R();
                    if (removeConfig2 == empty) {
                        removeConfig2 = new ConfigRemoveLambda(7, this.labelState, state2);
                        composer2.n0(removeConfig2);
                    }
                    UnitCallback onRemoveConfig2 = (UnitCallback) removeConfig2;
                    boolean itemSetChanged2 = composer2.h(itemSet2);
                    Object indexChange2 = composer2.R();
                    if (itemSetChanged2 || indexChange2 == empty) {
                        indexChange2 = new IndexChangeLambda(itemSet2, this.count, 0);
                        composer2.n0(indexChange2);
                    }
                    UnitCallback onIndexChange2 = (UnitCallback) indexChange2;
                    boolean inputsChanged2 = composer2.h(itemSet2) | composer2.h(this.items) | composer2.f(this.valueState);
                    Object gotoIndexValue2 = composer2.R();
                    if (inputsChanged2 || gotoIndexValue2 == empty) {
                        GotoIndexLambda gotoIndexLambda = new GotoIndexLambda(itemSet2, this.items, this.navigator, this.labelState, this.count, this.valueState, 0);
                        composer2.n0(gotoIndexLambda);
                        gotoIndexValue2 = gotoIndexLambda;
                    }
                    UnitCallback gotoIndex2 = (UnitCallback) gotoIndexValue2;
                    FilterMatcher.configurableList(this.items, currentSelections2, currentPage2, itemSet2, focusCycleEnabled2, selectedItem2, currentNavIndex2, this.onAction, currentLabel2, state2, onDrilldown2, null, onSetConfig2, onRemoveConfig2, onIndexChange2, gotoIndex2, this.navigator, "iisu_settings", composer2, 817889280, 14158854, 2048);
                } else {
                    composer2.X();
                }
                return gq8.a;
            }
            default: {
                // The indexed-list path builds no ItemSet and passes the raw valueState Set. It
                // creates only the index-change and go-to-index callbacks, which are checked
                // against sectionItems instead of an ItemSet.
                List sectionItems = (List) this.state;
                String sectionName = (String) this.entries;
                ky0 composer3 = (ky0) scope;
                int changedFlags3 = (Integer) flags;
                if (composer3.U(changedFlags3 & 1, (changedFlags3 & 3) != 2)) {
                    Set selectionSet = (Set) this.valueState.getValue();
                    int currentPage3 = this.count.get();
                    boolean focusCycleEnabled3 = (Boolean) this.enabledState.getValue();
                    SelectionEntry selection3 = (SelectionEntry) this.selectionState.getValue();
                    String selectedItem3;
                    if (selection3 != null) {
                        // Only a selection of kind 6 with no detail contributes its id here.
                        if (selection3.kind != 6 || selection3.detail != null) {
                            selection3 = null;
                        }
                        if (selection3 != null) {
                            selectedItem3 = selection3.id;
                        } else {
                            selectedItem3 = null;
                        }
                    } else {
                        selectedItem3 = null;
                    }
                    Integer currentNavIndex3 = this.indexHolder.get();
                    boolean sectionChanged = composer3.h(sectionItems);
                    Object indexChange3 = composer3.R();
                    if (sectionChanged || indexChange3 == empty) {
                        indexChange3 = new IndexChangeLambda(sectionItems, this.count, 3);
                        composer3.n0(indexChange3);
                    }
                    UnitCallback onIndexChange3 = (UnitCallback) indexChange3;
                    List filteredItems = this.items;
                    // Uses the same non-short-circuit | as the other branches, with sectionItems
                    // and filteredItems as the checked lists.
                    boolean inputsChanged3 = composer3.h(sectionItems) | composer3.h(filteredItems) | composer3.f(this.valueState);
                    Object gotoIndexValue3 = composer3.R();
                    if (inputsChanged3 || gotoIndexValue3 == empty) {
                        GotoIndexLambda gotoIndexLambda3 = new GotoIndexLambda(sectionItems, filteredItems, this.navigator, this.labelState, this.count, this.valueState, 1);
                        composer3.n0(gotoIndexLambda3);
                        gotoIndexValue3 = gotoIndexLambda3;
                    }
                    UnitCallback gotoIndex3 = (UnitCallback) gotoIndexValue3;
                    // sectionName, taken from entries, is passed only on this path. labelState
                    // reaches this call only through GotoIndexLambda.
                    FilterMatcher.indexedList(filteredItems, selectionSet, currentPage3, sectionItems, sectionName, focusCycleEnabled3, selectedItem3, currentNavIndex3, this.onAction, onIndexChange3, gotoIndex3, this.navigator, "iisu_settings", composer3, 100663296);
                } else {
                    composer3.X();
                }
                return gq8.a;
            }
        }
    }

    /**
     * Takes caseIndex explicitly. Cases 0 and 1 cast state to SlotMap and entries to Set, which
     * are the types this constructor accepts.
     */
    public SettingsContentLambda(List items, UnitCallback onAction, SlotMap state, Set entries, lh5 valueState, WindowSize navigator, Counter count, lh5 enabledState, lh5 selectionState, Counter indexHolder, lh5 labelState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.onAction = onAction;
        this.state = state;
        this.entries = entries;
        this.valueState = valueState;
        this.navigator = navigator;
        this.count = count;
        this.enabledState = enabledState;
        this.selectionState = selectionState;
        this.indexHolder = indexHolder;
        this.labelState = labelState;
    }
}
