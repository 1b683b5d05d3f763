/*
 * Launches the request's id through the launcher in the owner's payload and picks the emulator
 * mode from kind. The payload must be a HomeLaunchActivationDeps or the cast throws.
 */
package unnamed;

public final class DisplaySideTask implements Action {
    public final int kind;
    public final DialogOwner owner;
    public final AppInfo2 request;

    public DisplaySideTask(DialogOwner owner, AppInfo2 appInfo2, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = appInfo2;
    }

    @Override // unnamed.Action
    public final Object run() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AppInfo2 appInfo2 = this.request;
        DialogOwner owner = this.owner;
        // Kind 0 selects internal mode, and every other value, negatives included, selects
        // external.
        switch (kind) {
            case 0:
                ((HomeLaunchActivationDeps) owner.payload).launcher.launch(appInfo2.id, EmulatorMode.Internal);
                return unit;
            default:
                ((HomeLaunchActivationDeps) owner.payload).launcher.launch(appInfo2.id, EmulatorMode.External);
                return unit;
        }
    }
}
