/*
 * Packs three callbacks into one Function1. Each constructor fills the shared value slots and
 * fixes caseId, and invoke casts the slots back for that case. Case 0 builds a CategoryState. Case
 * 1 records an app id's index and updates the selection while no subcategory is set. Any other
 * case handles a render frame: it publishes the scrolling flag, saves layout state once scrolling
 * stops and reports newly seen game ids.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BrowserActionFunction implements Function1 {
    /**
     * Picks the branch in invoke: the first two constructors set 0 and 1, and the third sets 2,
     * which falls to the default branch.
     */
    public final int caseId;
    public final Object valueA;
    public final boolean enabled;
    public final Object valueB;
    public final Object valueC;
    public final Object valueD;
    public final Object valueE;
    public final Object valueF;
    public final Object valueG;

    public BrowserActionFunction(boolean enabled, String name, LayoutController layoutController, ViewMode2 viewMode2, String label, String title, Settings2 settings2, String extra) {
        this.caseId = 0;
        this.enabled = enabled;
        this.valueA = name;
        this.valueE = layoutController;
        this.valueF = viewMode2;
        this.valueB = label;
        this.valueC = title;
        this.valueG = settings2;
        this.valueD = extra;
    }

    public BrowserActionFunction(List list, boolean enabled, List list2, ContentShape contentShape, MutableState mutableState, IndexState indexState, IndexState indexState2, MutableState mutableState2) {
        this.caseId = 1;
        this.valueA = list;
        this.enabled = enabled;
        this.valueB = list2;
        this.valueC = contentShape;
        this.valueD = mutableState;
        this.valueE = indexState;
        this.valueF = indexState2;
        this.valueG = mutableState2;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        Object valueG = this.valueG;
        Object valueD = this.valueD;
        Object valueC = this.valueC;
        Object valueB = this.valueB;
        Object valueA = this.valueA;
        Object valueF = this.valueF;
        Object valueE = this.valueE;
        switch (i) {
            case 0:
                ((ItemBinding) arg).getClass();
                return new CategoryState(this.enabled, (String) valueA, (LayoutController) valueE, (ViewMode2) valueF, (String) valueB, (String) valueC, (Settings2) valueG, (String) valueD);
            case 1:
                List list = (List) valueA;
                List list2 = (List) valueB;
                ContentShape contentShape = (ContentShape) valueC;
                MutableState subcategoryName = (MutableState) valueD;
                IndexState deselectIndices = (IndexState) valueE;
                IndexState selectIndices = (IndexState) valueF;
                MutableState selectedApps = (MutableState) valueG;
                String appId = (String) arg;
                if (((String) subcategoryName.getValue()) == null) {
                    int indexOf = list.indexOf(appId);
                    // An app id missing from list gives -1, so no index is recorded, but the
                    // selection update below still runs.
                    if (indexOf >= 0) {
                        // With enabled true the index goes to the deselect state, otherwise to the
                        // select state.
                        if (enabled) {
                            deselectIndices.update(indexOf);
                        } else {
                            selectIndices.update(indexOf);
                        }
                    }
                    // Passes the current selected set and a selection computed from list2 and that
                    // same set; the two callbacks wrap the selected-apps and subcategory states.
                    ScreenUtils.updateSelection(appId, list2, (Set) selectedApps.getValue(), new StateCallback(5, selectedApps), new StateCallback(6, subcategoryName), contentShape, "iisu_settings", ScreenUtils.computeSelection(list2, (Set) selectedApps.getValue()));
                }
                return unit;
            default:
                BrowserRenderFrame browserRenderFrame = (BrowserRenderFrame) arg;
                boolean scrolling = false;
                // The grid counts as scrolling while current and target offsets differ by more
                // than half a unit: 10.0 against 10.4 is settled, 10.0 against 10.6 is not.
                if (Math.abs(browserRenderFrame.gridScrollOffset - browserRenderFrame.gridTargetScrollOffset) > 0.5f) {
                    scrolling = true;
                }
                ((MutableState) valueB).setValue(enabled && scrolling);
                ((Function1) ((MutableState) valueC).getValue()).invoke(enabled && scrolling);
                // The scrolling state and the valueC callback got the same flag, which is false
                // whenever enabled is false; layout state is saved only once an enabled grid has
                // settled.
                if (enabled && !scrolling) {
                    SeenIdTracker.INSTANCE.storeIfValid(((LayoutController) valueE).getCurrentState(), (ViewMode2) valueF);
                }
                // Clamps the visible range into the item list, with the end never below the start:
                // with 20 items, start -2 becomes 0 and end 25 becomes 20.
                int coerceIn = MathUtil.coerceIn(browserRenderFrame.visibleStart, 0, browserRenderFrame.items.size());
                int coerceIn2 = MathUtil.coerceIn(browserRenderFrame.visibleEndExclusive, coerceIn, browserRenderFrame.items.size());
                int overscanEndExclusive = browserRenderFrame.overscanEndExclusive;
                int overscanStart = browserRenderFrame.overscanStart;
                // Widen the visible range by up to three items on each side when overscan is active.
                if (overscanEndExclusive > overscanStart) {
                    // Example: start 10 with overscanStart 8 gives max(8, 7) = 8; a negative
                    // overscanStart counts as 0.
                    coerceIn = Math.max(overscanStart >= 0 ? overscanStart : 0, coerceIn - 3);
                }
                if (overscanEndExclusive > overscanStart) {
                    // Example: end 15 with overscanEndExclusive 30 and 40 items gives min(30, 18)
                    // = 18.
                    coerceIn2 = Math.min(MathUtil.coerceIn(overscanEndExclusive, coerceIn, browserRenderFrame.items.size()), coerceIn2 + 3);
                }
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                List items = browserRenderFrame.items;
                Map map = (Map) valueA;
                for (int i2 = coerceIn; i2 < coerceIn2; i2++) {
                    // Items whose stableId has no progress entry in the map are skipped, and the
                    // linked set keeps visible order without repeats.
                    RetroAchievementsGameProgress retroAchievementsGameProgress = (RetroAchievementsGameProgress) map.get(((BrowserRenderItem) items.get(i2)).stableId);
                    if (retroAchievementsGameProgress != null) {
                        linkedHashSet.add(retroAchievementsGameProgress.gameId);
                    }
                }
                // An empty result leaves the previous set in place, and an unchanged set triggers
                // nothing.
                if (!linkedHashSet.isEmpty() && !linkedHashSet.equals((Set) ((MutableState) valueD).getValue())) {
                    ((MutableState) valueD).setValue(linkedHashSet);
                    SeenIdTracker seenIdTracker = SeenIdTracker.INSTANCE;
                    // Only ids the tracker reports as new reach the valueG callback, and it is not
                    // called when none are new.
                    Set filterNewIds = seenIdTracker.filterNewIds(linkedHashSet);
                    if (!filterNewIds.isEmpty()) {
                        ((Function1) ((MutableState) valueG).getValue()).invoke(filterNewIds);
                    }
                }
                return unit;
        }
    }

    /**
     * Here valueB receives the scrolling flag, valueC holds the boolean callback, valueD the last
     * visible id set and valueG the callback for new ids.
     */
    public BrowserActionFunction(boolean enabled, LayoutController layoutController, ViewMode2 viewMode2, Map map, MutableState extraState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.caseId = 2;
        this.enabled = enabled;
        this.valueE = layoutController;
        this.valueF = viewMode2;
        this.valueA = map;
        this.valueB = mutableState;
        this.valueC = mutableState2;
        this.valueD = mutableState3;
        this.valueG = mutableState4;
    }
}
