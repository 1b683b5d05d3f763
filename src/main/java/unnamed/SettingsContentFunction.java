/*
 * Composable body with two variants chosen by constructor, where the generic slot fields mean
 * different things in each. Variant 0 passes its context, state holders, flag and callbacks to
 * HomeComposeUtils.ShowActiveTaskDialog with fixed change flags and ignores the second argument.
 * Variant 1 skips when the composer reports nothing to run. Otherwise it builds the settings item
 * list, remembers three callbacks in the composer and hands everything to FilterMatcher.filter.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SettingsContentFunction implements Function2 {
    /**
     * The dialog constructor sets 0 and the settings-list constructor sets 1; invoke treats any
     * value other than 0 as the list variant.
     */
    public final int variant;
    public final Object slotQ;
    public final Object slotR;
    public final Object slotS;
    public final Object slotT;
    public final boolean flag;
    public final Object slotO;
    public final Object slotP;
    public final Object contextOrItems;
    public final Object stateA;
    public final Object stateB;
    public final UnitCallback callback;

    public SettingsContentFunction(Context context, UiStateHolder uiStateHolder, ScraperState scraperState, boolean enabled, UnitCallback registerCallback, ManualSearchDismissCallback manualSearchDismissCallback, ManualSearchDismissCallback manualSearchDismissCallback2, ActionCallback actionCallback, Function2 function2, UnitCallback unitCallback, UnitCallback unitCallback2, int i) {
        this.variant = 0;
        this.contextOrItems = context;
        this.stateA = uiStateHolder;
        this.stateB = scraperState;
        this.flag = enabled;
        this.callback = registerCallback;
        this.slotQ = manualSearchDismissCallback;
        this.slotR = manualSearchDismissCallback2;
        this.slotS = actionCallback;
        this.slotT = function2;
        this.slotO = unitCallback;
        this.slotP = unitCallback2;
    }

    /**
     * In this variant slotQ is read as a MutableState holding a Boolean, slotR as one holding a
     * SelectionState, slotP as the tab counter and slotS as a counter passed on as an Integer.
     */
    public SettingsContentFunction(List list, boolean z, SettingsCallbacks settingsCallbacks, UnitCallback unitCallback, MutableState selectedFilter, ContentShape shape, Counter tabIndex, MutableState catalogState, MutableState utilityCategory, Counter utilityPrimary, MutableState utilitySecondary) {
        this.variant = 1;
        this.contextOrItems = list;
        this.flag = z;
        this.stateA = settingsCallbacks;
        this.callback = unitCallback;
        this.stateB = selectedFilter;
        this.slotO = shape;
        this.slotP = tabIndex;
        this.slotQ = catalogState;
        this.slotR = utilityCategory;
        this.slotS = utilityPrimary;
        this.slotT = utilitySecondary;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        int intValue2;
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object slotT = this.slotT;
        Object slotS = this.slotS;
        Object slotR = this.slotR;
        Object slotQ = this.slotQ;
        Object slotP = this.slotP;
        Object slotO = this.slotO;
        Object stateB = this.stateB;
        Object contextOrItems = this.contextOrItems;
        Object stateA = this.stateA;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // The incoming second argument is not read here; the dialog always receives
                // flagsOf(1).
                intValue2 = ConstantsHelper.flagsOf(1);
                boolean z = this.flag;
                ManualSearchDismissCallback callbackQ = (ManualSearchDismissCallback) slotQ;
                ManualSearchDismissCallback callbackR = (ManualSearchDismissCallback) slotR;
                UnitCallback registerCallback = this.callback;
                ActionCallback callbackS = (ActionCallback) slotS;
                Function2 profile = (Function2) slotT;
                UnitCallback saveCallback = (UnitCallback) slotO;
                ScraperState scraperState = (ScraperState) stateB;
                UnitCallback loadCallback = (UnitCallback) slotP;
                HomeComposeUtils.ShowActiveTaskDialog((Context) contextOrItems, (UiStateHolder) stateA, scraperState, z, registerCallback, callbackQ, callbackR, callbackS, profile, saveCallback, loadCallback, composer, intValue2);
                break;
            default:
                Composer composer2 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Bit 0 and whether the low two bits equal 2 decide if the content runs, and
                // otherwise the group is skipped. Example: flags 2 pass 0 and false.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The item list is "perf_hero" followed by the items filtered by the current
                    // selected set, built as a new ArrayList on each run.
                    ArrayList concat = CollectionUtils.concat(ListUtils.listOf("perf_hero"), ScreenUtils.filterItems((List) contextOrItems, (Set) ((MutableState) stateB).getValue()));
                    Set set = (Set) ((MutableState) stateB).getValue();
                    int tab = ((Counter) slotP).get();
                    boolean z2 = composer2.changed(stateA);
                    // Each rememberedValue() call reads the next composer slot, so the three
                    // remember blocks must keep their order; a block rebuilds its value when a
                    // tracked input changed or its slot is still empty.
                    Object rememberedValue = composer2.rememberedValue();
                    // Rebuilt only when stateA changes, so the adapter wraps the current
                    // SettingsCallbacks.
                    if (z2 || rememberedValue == ComposerDefaults.Empty) {
                        rememberedValue = new IntCallbackAdapter((SettingsCallbacks) stateA, 7);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    ActionCallback actionCallback = (ActionCallback) rememberedValue;
                    boolean booleanValue = ((Boolean) ((MutableState) slotQ).getValue()).booleanValue();
                    SelectionState s = (SelectionState) ((MutableState) slotR).getValue();
                    // Only a selection on tab 5 without a query yields an item id
                    String itemId = (s != null && s.tabIndex == 5 && s.query == null) ? s.itemId : null;
                    Integer integer = ((Counter) slotS).get();
                    // concat is a new list on every run, and both this action and the scraper
                    // options action below track it through changedInstance.
                    boolean z3 = composer2.changedInstance(concat);
                    Object nextSlot = composer2.rememberedValue();
                    if (z3 || nextSlot == ComposerDefaults.Empty) {
                        nextSlot = new ItemAction(15, concat, (Counter) slotP);
                        composer2.updateRememberedValue(nextSlot);
                    }
                    UnitCallback failCallback = (UnitCallback) nextSlot;
                    boolean z4 = composer2.changed(stateA) | composer2.changedInstance(concat) | composer2.changedInstance(contextOrItems) | composer2.changed(stateB);
                    Object nextSlot2 = composer2.rememberedValue();
                    if (z4 || nextSlot2 == ComposerDefaults.Empty) {
                        // Rebuilt when stateA, concat, the raw list or the selected-filter state
                        // changes; slotT is passed in but not tracked, so a new slotT alone keeps
                        // the old action.
                        ScraperOptionsAction scraperOptionsAction = new ScraperOptionsAction((SettingsCallbacks) stateA, concat, (List) contextOrItems, (ContentShape) slotO, (Counter) slotP, (MutableState) stateB, (MutableState) slotT, 2);
                        composer2.updateRememberedValue(scraperOptionsAction);
                        nextSlot2 = scraperOptionsAction;
                    }
                    FilterMatcher.filter((List) contextOrItems, set, tab, concat, this.flag, actionCallback, booleanValue, itemId, integer, this.callback, failCallback, (UnitCallback) nextSlot2, (ContentShape) slotO, "iisu_settings", composer2, 805306368);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
