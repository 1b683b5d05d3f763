/*
 * Handles two kinds of change from the owner's UI. Kind 0 writes a boolean into the view model's
 * tooltip title-image setting. Any other kind appends a non-null ListEntry to the owner's list and
 * always resets the selection to an empty list.
 */
package unnamed;

public final class SwitchCallback implements UnitCallback {
    public final int kind;
    public final SwitchOwner owner;

    public SwitchCallback(SwitchOwner switchOwner, int i) {
        this.kind = i;
        this.owner = switchOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        SwitchOwner switchOwner = this.owner;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null Boolean throws NullPointerException before the setting is touched.
                bool.getClass();
                switchOwner.viewModel.getTooltipUseTitleImage().setValue(bool);
                return Unit.INSTANCE;
            default:
                ListEntry listEntry = (ListEntry) obj;
                if (listEntry != null) {
                    switchOwner.listEntries.add(listEntry);
                }
                // The selection is reset even when the entry was null and nothing was added.
                switchOwner.selection.update(EmptyList.INSTANCE, false);
                return Unit.INSTANCE;
        }
    }
}
