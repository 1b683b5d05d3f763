/*
 * Bundles the launcher's input callbacks in one immutable holder. Most are wrappers built here,
 * each holding the SelectionController with a method name and descriptor. The four search
 * callbacks are taken from a GlobalSearchIntegration. Every field is set once in the constructor,
 * so each handler stays bound to the objects passed in at that time.
 */
package unnamed;

public final class LauncherHandlers {
    public final SelectionController selectionController;
    public final LaunchSelectionHandler launchSelectionHandler;
    public final GlobalSearchIntegration globalSearch;
    public final ActionTask activateFocusedItem;
    public final ItemCallback2 onHomeAppSelected;
    public final ItemCallback2 onHomeRomSelected;
    public final ItemCallback2 onCollectionFocused;
    public final ItemCallback2 onCollectionSelected;
    public final ItemCallback2 onHomeCollectionLongPress;
    public final ItemCallback2 onHomeAppLongPress;
    public final ItemCallback2 onHomeRomLongPress;
    public final ItemCallback2 onAppLongPress;
    public final ItemCallback2 onRomLongPress;
    public final ActionCallback searchAction;
    public final QuickAccessActionHandler quickAccessHandler;
    public final UnitCallback queryCallback;
    public final UnitCallback resultCallback;

    public LauncherHandlers(SelectionController selectionController, LaunchSelectionHandler launchSelectionHandler, ActiveTaskMenuBindings activeTaskMenuBindings, GlobalSearchIntegration globalSearchIntegration) {
        // launchSelectionHandler and activeTaskMenuBindings are null-checked through getClass, so
        // a null argument throws NullPointerException before any field is set. selectionController
        // is not checked, and a null search integration fails later, when its fields are read.
        launchSelectionHandler.getClass();
        activeTaskMenuBindings.getClass();
        this.selectionController = selectionController;
        this.launchSelectionHandler = launchSelectionHandler;
        this.globalSearch = globalSearchIntegration;
        // ActionTask wraps the one no-argument method whose descriptor returns boolean (Z). Each
        // ItemCallback2 wraps a one-argument method returning void (V), and its descriptor names
        // the item type that method takes.
        this.activateFocusedItem = new ActionTask(0, selectionController, SelectionController.class, "activateFocusedItem", "activateFocusedItem()Z", 0, 0, 8);
        this.onHomeAppSelected = new ItemCallback2(1, selectionController, SelectionController.class, "handleHomeAppSelected", "handleHomeAppSelected(Lcom/calnovik/apps/InstalledApp;)V", 0, 0, 8);
        this.onHomeRomSelected = new ItemCallback2(1, selectionController, SelectionController.class, "handleHomeRomSelected", "handleHomeRomSelected(Lcom/calnovik/roms/RomItem;)V", 0, 0, 11);
        this.onCollectionFocused = new ItemCallback2(1, selectionController, SelectionController.class, "handleCollectionFocused", "handleCollectionFocused(Lcom/calnovik/launcher/state/CustomCollectionState;)V", 0, 0, 5);
        this.onCollectionSelected = new ItemCallback2(1, selectionController, SelectionController.class, "handleCollectionSelected", "handleCollectionSelected(Lcom/calnovik/launcher/state/CustomCollectionState;)V", 0, 0, 6);
        this.onHomeCollectionLongPress = new ItemCallback2(1, selectionController, SelectionController.class, "handleHomeCollectionLongPress", "handleHomeCollectionLongPress(Lcom/calnovik/launcher/state/CustomCollectionState;)V", 0, 0, 9);
        this.onHomeAppLongPress = new ItemCallback2(1, selectionController, SelectionController.class, "handleHomeAppLongPress", "handleHomeAppLongPress(Lcom/calnovik/apps/InstalledApp;)V", 0, 0, 7);
        this.onHomeRomLongPress = new ItemCallback2(1, selectionController, SelectionController.class, "handleHomeRomLongPress", "handleHomeRomLongPress(Lcom/calnovik/roms/RomItem;)V", 0, 0, 10);
        this.onAppLongPress = new ItemCallback2(1, selectionController, SelectionController.class, "handleAppLongPress", "handleAppLongPress(Lcom/calnovik/apps/InstalledApp;)V", 0, 0, 4);
        this.onRomLongPress = new ItemCallback2(1, selectionController, SelectionController.class, "handleRomLongPress", "handleRomLongPress(Lcom/calnovik/roms/RomItem;)V", 0, 0, 12);
        // These four are read once from the integration; replacing its fields afterwards does not
        // change them here.
        this.searchAction = globalSearchIntegration.searchAction;
        this.quickAccessHandler = globalSearchIntegration.quickAccessHandler;
        this.queryCallback = globalSearchIntegration.queryCallback;
        this.resultCallback = globalSearchIntegration.resultCallback;
    }
}
