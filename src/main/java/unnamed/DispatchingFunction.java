/*
 * One callback class whose invoke behaviour is picked by kind, a number fixed at construction.
 * target, state and extra are cast to types that depend on kind, and index carries an integer that
 * each branch uses in its own way. The branches cover recording derived-state reads, launching a
 * ROM load from a picked Uri, counting visible items for a home section, placing horizontally
 * scrolled content, configuring an apps picker, placing a row of placeables, and reporting scraper
 * progress. Each field and the invoke argument must have the types the chosen kind casts to, or
 * invoke throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class DispatchingFunction implements UnitCallback {
    /**
     * Values 0 to 5 each have their own branch in invoke, and any other value falls to the
     * scraper-progress branch.
     */
    public final int kind;
    public final Object target;
    public final Object state;
    public final Object extra;
    public final int index;

    /**
     * Always builds kind 5, with the placeables as target, the container as state and the x
     * positions as extra; index is passed to each child's vertical alignment.
     */
    public DispatchingFunction(Placeable[] placeables, SwitchBox switchBox, int index, int[] positions) {
        this.kind = 5;
        this.target = placeables;
        this.state = switchBox;
        this.index = index;
        this.extra = positions;
    }

    /**
     * The two general constructors differ only in the order of index and state, so callers must
     * match the order of the one they use.
     */
    public DispatchingFunction(Object target, Object state, Object extra, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.extra = extra;
        this.index = index;
    }

    public DispatchingFunction(Object target, int index, Object state, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        int index = this.index;
        Long matchedId = null;
        TextLayoutResult layoutResult = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object extraValue = this.extra;
        Object stateValue = this.state;
        Object targetValue = this.target;
        switch (kind) {
            case 0: {
                DerivedStateOwner derivedStateOwner = (DerivedStateOwner) targetValue;
                IntRef intRef = (IntRef) stateValue;
                SnapshotIdSet snapshotIdSet = (SnapshotIdSet) extraValue;
                // When the value read is the owner itself, illegalState is called, nothing is
                // recorded and result stays null.
                if (value != derivedStateOwner) {
                    if (value instanceof StateHolder3) {
                        // Keeps the smallest depth seen per state. For example, with element 5 and
                        // index 2 the depth is 3: an existing entry of 1 stays 1, and a missing
                        // entry, treated as Integer.MAX_VALUE, becomes 3.
                        int depth = intRef.element - index;
                        int position = snapshotIdSet.indexOf(value);
                        snapshotIdSet.put(Math.min(depth, position >= 0 ? snapshotIdSet.values[position] : Integer.MAX_VALUE), value);
                    }
                    result = unit;
                } else {
                    CoroutineErrors.illegalState("A derived state calculation cannot read itself");
                }
                return result;
            }
            case 1: {
                LaunchContext launchContext = (LaunchContext) targetValue;
                RomItem romItem = (RomItem) stateValue;
                HeroSlideType heroSlideType = (HeroSlideType) extraValue;
                Uri uri = (Uri) value;
                // A null Uri launches nothing; otherwise the load runs as a coroutine in the
                // context's scope and carries this callback's index.
                if (uri != null) {
                    Assertions.launch(launchContext.scope, null, null, new LoadRomAction(launchContext, romItem, heroSlideType, this.index, uri, null, 4), 3);
                }
                return unit;
            }
            case 2: {
                BrowserState browserState = (BrowserState) targetValue;
                HomeRuntimeState homeRuntimeState = (HomeRuntimeState) stateValue;
                HomeAppTabSelectionState homeAppTabSelectionState = (HomeAppTabSelectionState) extraValue;
                HomeSection homeSection = (HomeSection) value;
                homeSection.getClass();
                // The result is the number of items a section can show at once: the items
                // available, capped by the section's on-screen capacity. Ordinal 2 caps index at 6
                // instead, and ordinal 3 uses 6 directly.
                int ordinal = homeSection.ordinal();
                int count;
                if (ordinal != 0) {
                    LayoutMode xmbMode = LayoutMode.Xmb;
                    if (ordinal != 1) {
                        count = 6;
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    // Ordinals past 4 reach noWhenBranchMatched while result is
                                    // still null.
                                    CoroutineErrors.noWhenBranchMatched();
                                    return result;
                                }
                                CategoryViewport appViewport = browserState.appCategoryViewport;
                                int capacity;
                                // In Xmb mode the capacity is the centre item plus sideCount on
                                // each side, so sideCount 3 gives 7; other modes use rows times
                                // columns.
                                if (homeRuntimeState.getAppCategoryLayoutModeState().getValue() == xmbMode) {
                                    capacity = appViewport.sideCount * 2 + 1;
                                } else {
                                    GridSize grid = appViewport.grid;
                                    int columns = grid.columns;
                                    capacity = grid.rows * columns;
                                }
                                // Mirrors ordinal 1, but with the app viewport and app tab count
                                // in place of the ROM viewport and tab list.
                                count = Math.min(homeAppTabSelectionState.appTabs.size(), capacity);
                            }
                        } else {
                            count = Math.min(index, 6);
                        }
                    } else {
                        CategoryViewport romViewport = browserState.romCategoryViewport;
                        int capacity;
                        if (homeRuntimeState.getRomCategoryLayoutModeState().getValue() == xmbMode) {
                            capacity = romViewport.sideCount * 2 + 1;
                        } else {
                            GridSize grid = romViewport.grid;
                            int columns = grid.columns;
                            capacity = grid.rows * columns;
                        }
                        count = Math.min(browserState.tabs.size(), capacity);
                    }
                } else {
                    // Home grid capacity, at least one cell per axis
                    GridSize homeGrid = browserState.homeGrid;
                    int columns = homeGrid.columns;
                    int safeColumns = columns < 1 ? 1 : columns;
                    int rows = homeGrid.rows;
                    int capacity = safeColumns * (rows < 1 ? 1 : rows);
                    // Home items are the five lists plus one each for a non-null leading and
                    // trailing item. For example, lists of 3, 0, 2, 0 and 1 with both ends set
                    // give 8, which a 2x3 grid caps at 6.
                    int size = browserState.primaryHomeItems.size();
                    int withSecondary = browserState.secondaryHomeItems.size() + size;
                    int withTertiary = browserState.tertiaryHomeItems.size() + withSecondary;
                    int withQuaternary = browserState.quaternaryHomeItems.size() + withTertiary;
                    count = Math.min(browserState.quinaryHomeItems.size() + withQuaternary + (browserState.leadingHomeItem != null ? 1 : 0) + (browserState.trailingHomeItem != null ? 1 : 0), capacity);
                }
                // Every section reports at least one, so an empty section still yields 1.
                result = count >= 1 ? count : 1;
                return result;
            }
            case 3: {
                MeasureState measureState = (MeasureState) targetValue;
                LayoutDirectionScope layoutScope = (Density) stateValue;
                Placeable placeable = (Placeable) extraValue;
                LayoutDirectionOffsetModifier placementScope = (LayoutDirectionOffsetModifier) value;
                int cursorOffset = measureState.cursorOffset;
                ScrollOffsetState scrollOffsetState = measureState.scrollState;
                ViewportScrollState viewportScrollState = measureState.viewportState;
                // The layout result is read from the provider on each placement and stays null
                // when the provider returns null, so cursorRect may receive null.
                ConsoleLogoScale4 layoutProxy = (ConsoleLogoScale4) measureState.layoutResultProvider.invoke();
                if (layoutProxy != null) {
                    layoutResult = layoutProxy.result;
                    result = layoutResult;
                }
                Rect2 cursorRect = ConsoleLogoIcons.cursorRect(placementScope, cursorOffset, viewportScrollState, layoutResult, layoutScope.getLayoutDirection() == ViewConfiguration2.Rtl, placeable.width);
                // The scroll state is updated from the cursor rectangle before placing, so the
                // offset read on the next line already accounts for this cursor.
                scrollOffsetState.update(PlacementInfo.Horizontal, cursorRect, index, placeable.width);
                // The content is shifted by the negated, rounded offset; an offset of 12.6 places
                // it at x -13.
                LayoutDirectionOffsetModifier.placeMirrored(placementScope, placeable, Math.round(-scrollOffsetState.offsetState.getFloatValue()), 0);
                return unit;
            }
            case 4: {
                AppsPopupView appsPopupView = (AppsPopupView) targetValue;
                PopupConfig popupConfig = (PopupConfig) stateValue;
                Long preferredId = (Long) extraValue;
                PickerModel pickerModel = (PickerModel) value;
                pickerModel.getClass();
                // A positive columnCount sets popupState's second flag, and zero or a negative
                // count clears it.
                AppsPopupState appsPopupState = appsPopupView.popupState(index, popupConfig.columnCount <= 0 ? false : true);
                pickerModel.setState(appsPopupState);
                PickerModel.configure(pickerModel, popupConfig.entries, null, null, false, false, false, true, 126);
                pickerModel.setViewMode(ViewMode.Grid);
                long selectedId;
                // The picker scrolls to the preferred id only when entryIndex contains it; a null
                // or unknown id uses fallbackId.
                if (preferredId != null) {
                    if (popupConfig.entryIndex.containsKey(preferredId.longValue())) {
                        matchedId = preferredId;
                        result = matchedId;
                    }
                    if (result != null) {
                        selectedId = matchedId;
                    } else {
                        selectedId = popupConfig.fallbackId;
                    }
                } else {
                    selectedId = popupConfig.fallbackId;
                }
                pickerModel.scrollTo(selectedId, 0, 0);
                return unit;
            }
            case 5: {
                Placeable[] placeableArr = (Placeable[]) targetValue;
                SwitchBox switchBox = (SwitchBox) stateValue;
                int[] positions = (int[]) extraValue;
                LayoutDirectionOffsetModifier placementScope = (LayoutDirectionOffsetModifier) value;
                int length = placeableArr.length;
                int position = 0;
                int i = 0;
                // position advances together with i, so positions needs at least as many entries
                // as there are placeables or the read goes out of bounds.
                while (i < length) {
                    Placeable placeable = placeableArr[i];
                    int nextPosition = position + 1;
                    placeable.getClass();
                    Object parentData = placeable.getParentData();
                    ParentDataHolder parentDataHolder = parentData instanceof ParentDataHolder ? (ParentDataHolder) parentData : null;
                    ChannelFactory channelFactory = parentDataHolder != null ? parentDataHolder.alignment : null;
                    // A child's own alignment from its parent data takes priority over the
                    // container's vertical alignment; both are given index.
                    int y = channelFactory != null ? channelFactory.align(index, ViewConfiguration2.Ltr, placeable) : switchBox.verticalAlignment.align(placeable.height, index);
                    LayoutDirectionOffsetModifier.placeAt(placementScope, placeable, positions[position], y);
                    i++;
                    position = nextPosition;
                }
                return unit;
            }
            default: {
                EmulatorRepository emulatorRepository = (EmulatorRepository) targetValue;
                List list = (List) stateValue;
                String str = (String) extraValue;
                ScraperProgress scraperProgress = (ScraperProgress) value;
                scraperProgress.getClass();
                // The list size goes in as the total and index as the current position, and str
                // fills two arguments.
                emulatorRepository.updateProgress(this.index, list.size(), scraperProgress.label, str, str, true);
                return unit;
            }
        }
    }
}
