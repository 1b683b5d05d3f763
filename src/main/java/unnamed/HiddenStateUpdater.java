/*
 * Handles a menu event by looking up the event's key in itemsByKey. When an item is found, it is
 * passed first to hideAction, then to visibilityAction together with a flag that is true when the
 * event's states do not contain ItemVisibility.Hidden. The variant only selects the cast: 1 treats
 * the values as RomItem, and every other value treats them as AppInfo2. Keys with no entry are
 * ignored, and the result is always Unit.
 */
package unnamed;

import java.util.Map;

public final class HiddenStateUpdater implements Function1 {
    public final int variant;
    public final Map itemsByKey;
    public final Function1 hideAction;
    public final Invokable visibilityAction;

    /**
     * The variant is fixed at construction and chooses the cast branch for every later invoke
     * call.
     */
    public HiddenStateUpdater(Map map, Function1 function1, Invokable invokable, int i) {
        this.variant = i;
        this.itemsByKey = map;
        this.hideAction = function1;
        this.visibilityAction = invokable;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        ItemVisibility itemVisibility = ItemVisibility.Hidden;
        Unit unit = Unit.INSTANCE;
        Invokable invokable = this.visibilityAction;
        Function1 function1 = this.hideAction;
        Map map = this.itemsByKey;
        // The argument must be a MenuEvent, or the cast throws ClassCastException.
        MenuEvent menuEvent = (MenuEvent) obj;
        switch (i) {
            case 0:
                menuEvent.getClass();
                AppInfo2 appInfo2 = (AppInfo2) map.get(menuEvent.getKey());
                if (appInfo2 != null) {
                    boolean contains = menuEvent.getStates().contains(itemVisibility);
                    function1.invoke(appInfo2);
                    // If the states include Hidden, false is passed; otherwise true is passed,
                    // e.g. an empty states set gives true.
                    invokable.invoke(appInfo2, Boolean.valueOf(!contains));
                }
                return unit;
            case 1:
                menuEvent.getClass();
                RomItem romItem = (RomItem) map.get(menuEvent.getKey());
                if (romItem != null) {
                    boolean contains2 = menuEvent.getStates().contains(itemVisibility);
                    function1.invoke(romItem);
                    invokable.invoke(romItem, Boolean.valueOf(!contains2));
                }
                return unit;
            default:
                menuEvent.getClass();
                AppInfo2 appInfo22 = (AppInfo2) map.get(menuEvent.getKey());
                if (appInfo22 != null) {
                    boolean contains3 = menuEvent.getStates().contains(itemVisibility);
                    function1.invoke(appInfo22);
                    invokable.invoke(appInfo22, Boolean.valueOf(!contains3));
                }
                return unit;
        }
    }
}
