/*
 * Holds the arguments of one DetailComposables.drawAvatarStack call so that invoke can replay it.
 * On each replay p1 is passed as the ky0 argument, the flags go through
 * ConstantsHelper.forceChangedBit with bit 1 set, and p2 is ignored.
 */
package unnamed;

import java.util.List;

public final class AvatarStackContent implements Invokable {

    public final List items;
    public final Step style;
    public final float spacing;
    public final int index;
    public final int changedFlags;

    public AvatarStackContent(List items, Step style, float spacing, int index, int changedFlags) {
        this.items = items;
        this.style = style;
        this.spacing = spacing;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        DetailComposables.drawAvatarStack(this.items, this.style, this.spacing, this.index, (ky0) p1, ConstantsHelper.forceChangedBit(this.changedFlags | 1));
        return gq8.a;
    }
}
