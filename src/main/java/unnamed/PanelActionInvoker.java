/*
 * Maps an integer kind to one action on a PanelOwner. Kinds 0 and 4 close the owner, kinds 1 to 3
 * and 5 drive its controller, kind 6 scrolls to the owner's stored index, and any other kind
 * handles attachment and focus. The closing kinds return Unit, and all other kinds return
 * Boolean.TRUE.
 */
package unnamed;

public final class PanelActionInvoker implements Action {
    public final int kind;
    public final PanelOwner owner;

    public PanelActionInvoker(PanelOwner panelOwner, int i) {
        this.kind = i;
        this.owner = panelOwner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PanelOwner owner = this.owner;
        switch (kind) {
            case 0:
                // Kinds 0 and 4 run the same close and return Unit, unlike every other kind.
                OwnerHelpers.close(owner);
                return unit;
            case 1:
                owner.controller.setActive(true);
                // break leads to the shared Boolean.TRUE return at the end of invoke.
                break;
            case 2:
                {
                    owner.controller.start(true);
                    break;
                }
            case 3:
                owner.controller.deactivate();
                break;
            case 4:
                OwnerHelpers.close(owner);
                return unit;
            case 5:
                owner.controller.refresh();
                break;
            case 6:
                {
                    ScrollHandle handle = owner.access.handle;
                    // The index is read when invoke runs, so the scroll uses the current
                    // scrollIndex value.
                    int index = owner.scrollIndex.index;
                    handle.node.scroller.scrollTo(index);
                    break;
                }
            default:
                {
                    HasCasting access = owner.access;
                    Callback3 callback = owner.callback;
                    boolean enabled = owner.enabled;
                    // A detached owner dispatches its callback, and an attached but disabled owner
                    // resumes its focus handle when it has one. An attached, enabled owner does
                    // nothing. All three paths return TRUE.
                    if (!access.isAttached()) {
                        Callback3.dispatch(callback);
                    } else if (!enabled) {
                        KeyboardHandle focusHandle = access.focusHandle;
                        if (focusHandle != null) {
                            ((ProcessorLifecycle) focusHandle).resume();
                        }
                    }
                    return Boolean.TRUE;
                }
        }
        return Boolean.TRUE;
    }
}
