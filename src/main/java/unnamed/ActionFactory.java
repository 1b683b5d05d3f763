/*
 * Turns its argument into a TransitionCleanup for the shared owner. Kind 0 gives cleanup variant 0
 * and any other kind gives variant 1. The argument is only cast to vw1 and is otherwise unused.
 */
package unnamed;

public final class ActionFactory implements wr2 {
    public final int kind;
    public final SectionTransition owner;

    public ActionFactory(SectionTransition owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                vw1 scope =
                        (vw1) obj;
                return new TransitionCleanup(this.owner, 0);
            default:
                vw1 scope2 =
                        (vw1) obj;
                return new TransitionCleanup(this.owner, 1);
        }
    }
}
