/*
 * Launches a rom when executed, using the launch dependencies held by the dialog owner. It saves
 * the quick-access launch session under launchKey, plays the OpenAppRom sound and hands rom and
 * display to onLaunchRom. Outside dual-panel mode it also clears the selection.
 */
package unnamed;

public final class OpenRomAction implements ActionCallback {
    public final int variant;
    public final DialogOwner owner;
    public final String launchKey;
    public final RomItem rom;
    public final Integer displayId;

    public OpenRomAction(DialogOwner owner, String launchKey, RomItem rom, Integer displayId, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.launchKey = launchKey;
        this.rom = rom;
        this.displayId = displayId;
    }

    @Override
    public final Object execute() {
        int variant = this.variant;
        UnitValue done = UnitValue.INSTANCE;
        UiEventType event = UiEventType.OpenAppRom;
        Integer displayId = this.displayId;
        RomItem rom = this.rom;
        String launchKey = this.launchKey;
        DialogOwner owner = this.owner;
        // Both branches run the same steps. Variant 0 passes displayId as given, even null, while
        // any other variant swaps a null displayId for deps.resolvedLaunchDisplayId.
        switch (variant) {
            case 0: {
                // owner.deps must be a HomeLaunchActivationDeps, or the cast throws
                // ClassCastException.
                HomeLaunchActivationDeps deps = (HomeLaunchActivationDeps) owner.deps;
                deps.persistQuickAccessLaunchSession.invoke(launchKey);
                deps.uiSoundController.play(event);
                deps.onLaunchRom.invoke(rom, displayId);
                if (!deps.dualPanel) {
                    deps.clearSelectionAction.execute();
                }
                return done;
            }
            default: {
                HomeLaunchActivationDeps deps = (HomeLaunchActivationDeps) owner.deps;
                deps.persistQuickAccessLaunchSession.invoke(launchKey);
                deps.uiSoundController.play(event);
                // fall back to the resolved display when none was given
                deps.onLaunchRom.invoke(rom, displayId == null ? deps.resolvedLaunchDisplayId : displayId);
                if (!deps.dualPanel) {
                    deps.clearSelectionAction.execute();
                }
                return done;
            }
        }
    }
}
