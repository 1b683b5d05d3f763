/*
 * Places one target within the placement scope received in b, moved against offset along one axis
 * chosen by kind, and then returns gq8.a.
 */
package unnamed;

public final class PanelOffsetAction implements wr2 {
    public final int kind;
    public final v36 target;
    public final int offset;

    public PanelOffsetAction(int offset, int kind, v36 target) {
        this.kind = kind;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object b(Object arg) {
        int kind = this.kind;
        gq8 unit = gq8.a;
        int offset = this.offset;
        v36 target = this.target;
        u36 placementScope = (u36) arg;
        // Kind 0 passes 0 and -offset to u36.i, so an offset of 8 gives (0, -8); any other kind
        // passes (-8, 0).
        switch (kind) {
            case 0:
                u36.i(placementScope, target, 0, -offset);
                return unit;
            default:
                u36.i(placementScope, target, -offset, 0);
                return unit;
        }
    }
}
