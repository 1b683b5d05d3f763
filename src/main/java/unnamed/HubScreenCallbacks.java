/*
 * One-argument callback whose behaviour is picked by stepIndex, routing home-screen events to
 * handlers and state held by a HomeSectionSceneRenderDeps. Indices 0 to 5 each expect a different
 * event type: RomItem, RomItem, Rect2, List, widget config and String. Any other index treats the
 * event as a RomItem and opens its options or game info. Every path returns Unit.INSTANCE except a
 * missing focused-bounds state, which goes to throwUninitialized.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class HubScreenCallbacks
implements Function1 {

    public final HomeSectionSceneRenderDeps host;
    public final int stepIndex;

    public HubScreenCallbacks(HomeSectionSceneRenderDeps callbacks2, int steps) {
        this.stepIndex = steps;
        this.host = callbacks2;
    }

    @Override
    public final Object invoke(Object event) {
        int stepIndex = this.stepIndex;
        Unit unit = Unit.INSTANCE;

        HomeSectionSceneRenderDeps host = this.host;
        switch(stepIndex){
            case 0:{
                RomItem romItem = (RomItem) event;
                romItem.getClass();
                // The item is marked focused before it is activated; case 1 keeps the same
                // focus-first order before showing details.
                host.handleRomFocused.invoke(romItem);
                host.handleRomActivated.invoke(romItem);
                return unit;
            }case 1: {
                RomItem romItem = (RomItem) event;
                romItem.getClass();
                host.handleRomFocused.invoke(romItem);
                host.onRetroAchievementsShowDetails.runTask();
                return unit;
            }
            case 2: {
                Rect2 boundsRect = (Rect2) event;
                MutableState mutableState = host.runtimeState.quickAccessFocusedBoundsState;
                // A null holder is not set; it is reported through throwUninitialized with the
                // state's name.
                if(mutableState != null){
                    mutableState.setValue(boundsRect);
                    return unit;
                }
                RuntimeHelpers.throwUninitialized("quickAccessFocusedBoundsState");
                throw null;
            }
            case 3: {
                List glyphs = (List) event;
                glyphs.getClass();
                // The glyph list is forwarded together with whether the host is on an external
                // display.
                host.callbacks.onItemsChanged.invoke(glyphs, host.isOnExternalDisplay);
                return unit;
            }
            case 4: {
                HomeIisuWidgetConfig homeIisuWidgetConfig = (HomeIisuWidgetConfig) event;
                homeIisuWidgetConfig.getClass();
                // Only the RetroAchievementsSummary kind opens a widget by its key; every other
                // kind is ignored.
                if(homeIisuWidgetConfig.kind == HomeWidgetKind.RetroAchievementsSummary){
                    host.quickAccessWidgetActions.openWidget(homeIisuWidgetConfig.key);
                    return unit;
                }
                return unit;
            }
            case 5: {
                String string = (String) event;
                UiStateHolder runtimeState = host.runtimeState;
                // Both category-id states get the same value; a null id also clears the focused
                // ROM id and focused ROM.
                runtimeState.getActiveRomCategoryIdState().setValue(string);
                runtimeState.getRomContextMenuBrowserCategoryIdState().setValue(string);
                if(string == null){
                    runtimeState.getFocusedRomBrowserRomIdState().setValue(null);
                    runtimeState.getFocusedRomBrowserRomState().setValue(null);
                    return unit;
                }
                return unit;
            }
            default: {
                RomItem romItem = (RomItem) event;
                romItem.getClass();

                String categoryName = null;
                // Linear search for the first category whose id equals the item's tabId; with no
                // match or an empty list, result is null and categoryName stays null.
                Iterator iterator = host.browserState
                        .categories.iterator();
                Object result;
                do {
                    if (!iterator.hasNext()) {
                        result = null;
                        break;
                    }
                    result = iterator.next();
                } while (!RuntimeHelpers.areEqual(((Category) result).id, romItem.tabId));

                Category category = (Category) result;
                if (category != null) {
                    categoryName = category.name;
                }
                // URIs with scheme "iisufolder" go to openRomBrowserItemOptions; any other scheme,
                // including a null one, opens game info with the category name and TRUE.
                if (RuntimeHelpers.areEqual(romItem.romUri.getScheme(), "iisufolder")) {
                    host.openRomBrowserItemOptions.invoke(romItem);
                } else {
                    host.openRomGameInfo.invoke(romItem, categoryName, Boolean.TRUE);
                }
                return unit;
            }
        }
    }
}
