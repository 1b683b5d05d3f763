package unnamed;

/**
 * Adapts an integer index callback to selectAsset, binding the selection state and the onSelect
 * callback; the superclass arguments describe the referenced function.
 */
public final class RomMediaHubAssetSelector extends FunctionReferenceBase2 implements wr2 {
    public final RomManageMediaHubSelectionState state;
    public final wr2 onSelect;

    public RomMediaHubAssetSelector(RomManageMediaHubSelectionState state, wr2 onSelect) {
        super(1, CoroutineLauncher.class, "selectAsset", "buildRomManageMediaHubItem$selectAsset(Lcom/calnovik/launcher/ui/home/dialog/contextMenu/specialized/RomManageMediaHubSelectionState;Lkotlin/jvm/functions/Function1;I)V", 0);
        this.state = state;
        this.onSelect = onSelect;
    }

    @Override // unnamed.wr2
    public final Object b(Object value) {
        // The value must be a Number; any fractional part is truncated by intValue.
        int intValue = ((Number) value).intValue();
        ImageFactory.selectAsset(this.state, this.onSelect, intValue);
        return gq8.a;
    }
}
