/*
 * Implements a two-argument callback that casts its first argument to a Composer and renders the
 * stored list, enabled flag and callback through one of two builders picked by kind.
 */
package unnamed;

import java.util.List;

public final class ActionLambda3 implements Invokable {
    public final int kind;
    public final List items;
    public final boolean enabled;
    public final ActionCallback callback;

    public ActionLambda3(List list, boolean z, ActionCallback actionCallback, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.enabled = z;
        this.callback = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionCallback actionCallback = this.callback;
        boolean z = this.enabled;
        List list = this.items;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only kind 0 uses ColorUtils.colorList; case 1 and the default run the same
        // ContentBuilder.itemList call, so every other kind value renders the same way.
        switch (i) {
            case 0:
                int flags = ConstantsHelper.updateFlags(1);
                ColorUtils.colorList(list, z, actionCallback, composer, flags);
                return unit;
            case 1:
                int flags2 = ConstantsHelper.updateFlags(1);
                ContentBuilder.itemList(list, z, actionCallback, composer, flags2);
                return unit;
            default:
                int flags3 = ConstantsHelper.updateFlags(1);
                ContentBuilder.itemList(list, z, actionCallback, composer, flags3);
                return unit;
        }
    }
}
