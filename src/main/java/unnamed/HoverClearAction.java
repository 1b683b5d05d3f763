/*
 * Callback with two behaviors chosen by its constructor. Built with a MessageListState, it selects
 * the stored id; built with a MutableState, it clears a hover interaction for that id. Each call
 * returns Unit.INSTANCE.
 */
package unnamed;

public final class HoverClearAction implements ActionCallback {
    /**
     * Set only by the constructors: 1 for the MutableState form, 0 for the MessageListState form.
     */
    public final int mode;
    public final int id;
    public final Object target;

    public HoverClearAction(int id, MutableState target) {
        this.mode = 1;
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((MessageListState) this.target).selection.select(this.id);
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) this.target;
                LayoutSpec layoutSpec = RetroAchievementUi.largeLayout;
                // A null value, another index or a non-hover kind leaves the state untouched.
                PointerInteraction interaction = (PointerInteraction) mutableState.getValue();
                // Only clear the state if it still holds this item's hover
                if (interaction != null && interaction.index == this.id && interaction.kind == InteractionKind.Hover) {
                    mutableState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order differs from the other constructor: state first, then id.
     */
    public HoverClearAction(MessageListState messageListState, int i) {
        this.mode = 0;
        this.target = messageListState;
        this.id = i;
    }
}
