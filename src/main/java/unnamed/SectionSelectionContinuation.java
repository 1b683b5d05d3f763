/*
 * Coroutine body that applies a pending selection to the item list of the current tab. It picks
 * the list for the tab, widens the set of selected ids so the item is shown, moves the matching
 * index counter to the item, and then clears the pending selection so it is applied once. The
 * twelve lists and the shared states and counters are captured at construction and passed
 * unchanged to each copy made by create. If any check fails, the pending selection stays as it is,
 * to be tried again on a later run.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SectionSelectionContinuation extends SuspendLambda implements Function2 {
    public final List tab0Items;
    public final List tab1Items;
    public final List tab2Items;
    public final List tab3Items;
    public final List tab4Items;
    public final List tab5Items;
    public final List tab6Items;
    public final List searchTab0Items;
    public final List searchTab1Items;
    public final List searchTab2Items;
    public final List searchTab3Items;
    public final List searchTab6Items;
    public final MutableState selectedState;
    public final Counter tabIndex;
    public final MutableState catalogState;
    public final MutableState selectedIdsState;
    public final Counter primaryIndex;
    public final Counter secondaryIndex;

    public SectionSelectionContinuation(List list, List list2, List list3, List list4, List list5, List list6, List list7, List list8, List list9, List list10, List list11, List list12, MutableState selectedState, Counter tabIndex, MutableState catalogState, MutableState selectedIdsState, Counter primaryIndex, Counter secondaryIndex, Continuation continuation) {
        super(2, continuation);
        this.tab0Items = list;
        this.tab1Items = list2;
        this.tab2Items = list3;
        this.tab3Items = list4;
        this.tab4Items = list5;
        this.tab5Items = list6;
        this.tab6Items = list7;
        this.searchTab0Items = list8;
        this.searchTab1Items = list9;
        this.searchTab2Items = list10;
        this.searchTab3Items = list11;
        this.searchTab6Items = list12;
        this.selectedState = selectedState;
        this.tabIndex = tabIndex;
        this.catalogState = catalogState;
        this.selectedIdsState = selectedIdsState;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
    }

    /**
     * Builds a fresh copy bound to the given continuation and runs its body directly; the body has
     * no suspension points, so it finishes within this call.
     */
    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        SectionSelectionContinuation next = (SectionSelectionContinuation) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Counter counter = this.primaryIndex;
        Counter counter2 = this.secondaryIndex;
        SectionSelectionContinuation y = this;
        y = new SectionSelectionContinuation(y.tab0Items, y.tab1Items, y.tab2Items, y.tab3Items, y.tab4Items, y.tab5Items, y.tab6Items, y.searchTab0Items, y.searchTab1Items, y.searchTab2Items, y.searchTab3Items, y.searchTab6Items, y.selectedState, this.tabIndex, this.catalogState, this.selectedIdsState, counter, counter2, continuation);
        return y;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RuntimeUtils.throwOnFailure(obj);
        MutableState mutableState = this.selectedState;
        SelectionState selectionState = (SelectionState) mutableState.getValue();
        // The selection applies only when its tab equals the current tab counter and it has a
        // query or the catalog is not loaded; a selection with no query and a loaded catalog is
        // left pending.
        if (selectionState != null) {
            String itemId = selectionState.itemId;
            String query = selectionState.query;
            if (selectionState.tabIndex == this.tabIndex.get()) {
                MutableState mutableState2 = this.catalogState;
                if (query != null || !((CatalogState) mutableState2.getValue()).isLoaded()) {
                    EmptyLists emptyList = EmptyLists.INSTANCE;
                    List items;
                    // Without a query, tabs 0 to 6 choose their own list and any other index gets
                    // an empty list.
                    if (query == null) {
                        switch (this.tabIndex.get()) {
                            case 0:
                                items = this.tab0Items;
                                break;
                            case 1:
                                items = this.tab1Items;
                                break;
                            case 2:
                                items = this.tab2Items;
                                break;
                            case 3:
                                items = this.tab3Items;
                                break;
                            case 4:
                                items = this.tab4Items;
                                break;
                            case 5:
                                items = this.tab5Items;
                                break;
                            case 6:
                                items = this.tab6Items;
                                break;
                            default:
                                items = emptyList;
                                break;
                        }
                    } else if (query.equals(((CatalogState) mutableState2.getValue()).id) && this.tabIndex.get() == 0) {
                        items = this.searchTab0Items;
                    } else if (query.equals(((CatalogState) mutableState2.getValue()).id) && this.tabIndex.get() == 1) {
                        items = this.searchTab1Items;
                    } else if (query.equals(((CatalogState) mutableState2.getValue()).id) && this.tabIndex.get() == 2) {
                        items = this.searchTab2Items;
                    } else if (query.equals(((CatalogState) mutableState2.getValue()).id) && this.tabIndex.get() == 3) {
                        items = this.searchTab3Items;
                    } else if (query.equals(((CatalogState) mutableState2.getValue()).id) && this.tabIndex.get() == 6) {
                        items = this.searchTab6Items;
                    } else {
                        return Unit.INSTANCE;
                    }
                    // The new selected ids are the existing ones plus those derived for itemId,
                    // plus the matched item's items when the lookup yields an ItemMatch. The state
                    // is written only when the resulting set differs, so an unchanged set is not
                    // stored again.
                    Set selectedIds = ColorUtils.withIds(itemId, items, emptyList);
                    ItemResult itemResultLookupItem = ScreenUtils.lookupItem(itemId, items);
                    MutableState mutableState3 = this.selectedIdsState;
                    LinkedHashSet set1 = SetUtils.plus((Set) mutableState3.getValue(), (Iterable) selectedIds);
                    ItemMatch itemMatch = itemResultLookupItem instanceof ItemMatch ? (ItemMatch) itemResultLookupItem : null;
                    LinkedHashSet set2 = SetUtils.plus(set1, ListUtils.singletonOrEmpty(itemMatch != null ? itemMatch.items : null));
                    if (!set2.equals((Set) mutableState3.getValue())) {
                        mutableState3.setValue(set2);
                    }
                    // The index is taken in the list filtered by the updated set, and a missing
                    // item's -1 is clamped to 0. Example: itemId at position 4 of the filtered
                    // list with no query sets secondaryIndex to 4; with a query, primaryIndex is
                    // set instead.
                    int indexOf = ScreenUtils.filterItems(items, set2).indexOf(itemId);
                    Counter counter = query != null ? this.primaryIndex : this.secondaryIndex;
                    if (indexOf < 0) {
                        indexOf = 0;
                    }
                    counter.set(indexOf);
                    // Clearing the selection last marks it as consumed; the early returns above
                    // skip this step.
                    mutableState.setValue(null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
