/*
 * Runs one of three ROM actions from the platform context menu callbacks for a single ROM. Kind 0
 * uses the primary action, kind 1 the secondary, and any other kind the tertiary. Each call passes
 * the category and a new one-element list holding the ROM, so these list-taking callbacks also
 * serve a lone ROM.
 */
package unnamed;

public final class DispatchAction implements Action {
    public final int kind;
    public final PlatformContextMenuCallbacks callbacks;
    public final Category category;
    public final RomItem rom;

    public DispatchAction(PlatformContextMenuCallbacks callbacks, Category category, RomItem rom, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.category = category;
        this.rom = rom;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        RomItem rom = this.rom;
        Category category = this.category;
        PlatformContextMenuCallbacks callbacks = this.callbacks;
        // The kind is fixed per instance, and the result is always Unit.
        switch (kind) {
            case 0:
                callbacks.onRomsPrimaryAction.invoke(category, ListUtils.listOf(rom));
                break;
            case 1:
                callbacks.onRomsSecondaryAction.invoke(category, ListUtils.listOf(rom));
                break;
            default:
                callbacks.onRomsTertiaryAction.invoke(category, ListUtils.listOf(rom));
                break;
        }
        return unit;
    }
}
