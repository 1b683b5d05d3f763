/*
 * Content callback that renders one menu entry by passing the icon, the click callback and an
 * optional label to HomeLayoutKt.ShowHomeDialogMenu, with a modifier built from the padding flags.
 */
package unnamed;

public final class FriendItemContent2 implements ls2 {
    public final HomeSection icon;
    public final wr2 onClick;
    public final xz2 label;
    public final boolean hasPadding;
    public final boolean fullPadding;
    public final float verticalPadding;
    public final boolean hideLabel;

    public FriendItemContent2(HomeSection homeSection, wr2 function1, xz2 hazeState, boolean z, boolean z2, float f, boolean z3) {
        this.icon = homeSection;
        this.onClick = function1;
        this.label = hazeState;
        this.hasPadding = z;
        this.fullPadding = z2;
        this.verticalPadding = f;
        this.hideLabel = z3;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        ki columnScope = (ki) obj;
        ky0 composer = (ky0) obj2;
        ((Number) obj3).intValue();
        columnScope.getClass();
        xz2 hazeState = this.label;
        // With hideLabel set, null is passed in place of the label.
        if (this.hideLabel) {
            hazeState = null;
        }
        ud5 modifier = rd5.b;
        ud5 s = ys7.s(modifier, null, 3);
        // Three outcomes: hasPadding without fullPadding applies zo3.d0 with 8 and
        // verticalPadding; hasPadding with fullPadding leaves the modifier bare; no hasPadding
        // applies the fixed 8 and 6 values.
        if (this.hasPadding) {
            if (!this.fullPadding) {
                modifier = zo3.d0(modifier, 8, this.verticalPadding, 0, 0, 12);
            }
        } else {
            modifier = zo3.d0(modifier, 0, 8, 0, 6, 5);
        }
        HomeLayoutKt.ShowHomeDialogMenu(this.icon, this.onClick, hazeState, null, false, null, false, false, s.d(modifier), composer, 14155776, 56);
        return gq8.a;
    }
}
