/*
 * A composable content lambda with two modes, fixed by which constructor runs. Each mode checks
 * composer.shouldExecute and then either calls ColorUtils2.scaffold or skips the group. The
 * scaffold receives an optional title, the visible item count, and two nested composable lambdas
 * built from the stored states. Mode 1 derives a Selection from the items and the selected set.
 * Mode 0 passes an item callback along instead. The roles of primaryState and secondaryState swap
 * between the two modes.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class PageContentLambda implements Invokable {
    /**
     * 1 comes from the label constructor and runs the default branch. 0 comes from the onItem
     * constructor.
     */
    public final int mode;
    public final List items;
    public final boolean showTitle;
    /**
     * In mode 1 this holds the selected Set and is passed down. In mode 0 it holds the
     * NavigationRoute2 that supplies the title.
     */
    public final MutableState primaryState;
    /**
     * In mode 1 this holds the NavigationRoute2 that supplies the title. In mode 0 it is only
     * passed to the nested lambdas.
     */
    public final MutableState secondaryState;
    public final MutableIntState visibleItemCount;
    /**
     * A String label in mode 1 and the onItem Function1 in mode 0. Each branch casts it back.
     */
    public final Object payload;
    public final Function1 onAction;
    public final WallpaperStateHolder wallpaperState;
    public final MutableIntState firstCounter;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableIntState secondCounter;
    public final MutableState fifthState;
    public final List leadingItems;
    public final List trailingItems;
    public final SlotMap slotMap;
    public final Set keys;
    public final MutableIntState thirdCounter;

    /**
     * Mode 1 constructor: the label is stored in payload.
     */
    public PageContentLambda(List items, boolean showTitle, MutableState primaryState, MutableState secondaryState,
            MutableIntState visibleItemCount, String label, Function1 onAction, WallpaperStateHolder wallpaperState,
            MutableIntState firstCounter, MutableState thirdState, MutableState fourthState,
            MutableIntState secondCounter, MutableState fifthState, List leadingItems, List trailingItems,
            SlotMap slotMap, Set keys, MutableIntState thirdCounter) {
        this.mode = 1;
        this.items = items;
        this.showTitle = showTitle;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.visibleItemCount = visibleItemCount;
        this.payload = label;
        this.onAction = onAction;
        this.wallpaperState = wallpaperState;
        this.firstCounter = firstCounter;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.secondCounter = secondCounter;
        this.fifthState = fifthState;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.slotMap = slotMap;
        this.keys = keys;
        this.thirdCounter = thirdCounter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        MutableIntState visibleItemCount = this.visibleItemCount;
        boolean showTitle = this.showTitle;
        switch (mode) {
            default: {
                String label = (String) payload;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Passes bit 0 of changed and whether its low two bits differ from 2. For example,
                // changed 2 gives (0, false) and changed 3 gives (1, true).
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Set selected = (Set) primaryState.getValue();
                    // The Selection is rebuilt on every executed pass from the current items and
                    // selected set.
                    Selection selection = SelectionUtils.buildSelection(items, selected);
                    // The title is null when showTitle is false. Otherwise it comes from the route
                    // in secondaryState.
                    ColorUtils2.scaffold(showTitle ? ((NavigationRoute2) secondaryState.getValue()).title : null,
                            visibleItemCount.getIntValue(),
                            IconLibrary.composableLambda(-1998702584,
                                    new ListContentLambda(items, selection, label, onAction, primaryState,
                                            wallpaperState, firstCounter, thirdState, fourthState, secondCounter,
                                            fifthState),
                                    composer),
                            IconLibrary.composableLambda(1462774424,
                                    new ListSectionLambda(leadingItems, trailingItems, onAction, slotMap, keys,
                                            primaryState, wallpaperState, thirdCounter, thirdState, fourthState,
                                            secondaryState, secondCounter, fifthState, 0),
                                    composer),
                            composer, 3456);
                } else {
                    // When execution is declined, the group is skipped and no nested lambdas are
                    // built.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 0: {
                Function1 onItem = (Function1) payload;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Mode 0 reads the title from primaryState rather than from secondaryState.
                    ColorUtils2.scaffold(showTitle ? ((NavigationRoute2) primaryState.getValue()).title : null,
                            visibleItemCount.getIntValue(),
                            IconLibrary.composableLambda(1003106510,
                                    new ContentSlotLambda(items, onAction, slotMap, keys, onItem, secondaryState,
                                            wallpaperState, firstCounter, thirdState, fourthState, secondCounter,
                                            fifthState),
                                    composer),
                            IconLibrary.composableLambda(169616222,
                                    new SectionContentLambda(leadingItems, trailingItems, onAction, slotMap, keys,
                                            onItem, secondaryState, wallpaperState, thirdCounter, thirdState,
                                            fourthState, primaryState, secondCounter, fifthState),
                                    composer),
                            composer, 3456);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Mode 0 constructor: the onItem function is stored in payload.
     */
    public PageContentLambda(boolean showTitle, MutableState primaryState, MutableIntState visibleItemCount,
            List items, Function1 onAction, SlotMap slotMap, Set keys, Function1 onItem,
            MutableState secondaryState, WallpaperStateHolder wallpaperState, MutableIntState firstCounter,
            MutableState thirdState, MutableState fourthState, MutableIntState secondCounter,
            MutableState fifthState, List leadingItems, List trailingItems, MutableIntState thirdCounter) {
        this.mode = 0;
        this.showTitle = showTitle;
        this.primaryState = primaryState;
        this.visibleItemCount = visibleItemCount;
        this.items = items;
        this.onAction = onAction;
        this.slotMap = slotMap;
        this.keys = keys;
        this.payload = onItem;
        this.secondaryState = secondaryState;
        this.wallpaperState = wallpaperState;
        this.firstCounter = firstCounter;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.secondCounter = secondCounter;
        this.fifthState = fifthState;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.thirdCounter = thirdCounter;
    }
}
