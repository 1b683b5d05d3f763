/*
 * A callback that renders a list through ContentBuilder.renderList with its stored items, flag and
 * callback, returning gq8.a. Both switch branches make the same call, so classId does not change
 * the outcome.
 */
package unnamed;

import java.util.ArrayList;

public final class ListActionFunction implements Invokable {
    public final boolean flag;
    public final Action callback;
    public final ArrayList items;
    public final int classId;

    /**
     * The fourth int argument is not stored; only the fifth becomes classId.
     */
    public ListActionFunction(ArrayList items, boolean flag, Action callback, int i, int i2) {
        this.classId = i2;
        this.items = items;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object compObj, Object param) {
        int classId = this.classId;
        gq8 unit = gq8.a;
        switch (classId) {
            case 0:
                Action callback = this.callback;
                boolean z = this.flag;
                ArrayList items = this.items;
                ky0 composer = (ky0) compObj;
                ((Integer) param).getClass();
                // The flags passed on are always adjustFlags(1); the incoming Integer is only
                // checked for null.
                int r = ConstantsHelper.adjustFlags(1);
                ContentBuilder.renderList(items, z, callback, composer, r);
                return unit;
            default:
                Action callback2 = this.callback;
                boolean z2 = this.flag;
                ArrayList items2 = this.items;
                ky0 composer2 = (ky0) compObj;
                ((Integer) param).getClass();
                int r2 = ConstantsHelper.adjustFlags(1);
                ContentBuilder.renderList(items2, z2, callback2, composer2, r2);
                return unit;
        }
    }
}
