/*
 * Closure holding fourteen values for a content composable; each time it is invoked with a
 * Composer it passes all of them to ContentLoader.load together with a computed key and returns
 * Unit. The fields are final and never reassigned, so every call loads from the same captured
 * values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComposeContentLambda2 implements Invokable {
    public final List items;
    public final Set ids;
    public final int index;
    public final ArrayList extras;
    public final boolean flag;
    public final Action callback;
    public final boolean enabled;
    public final String key;
    public final Object payload;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;
    public final ContentShape shape;
    public final String label;

    /**
     * Each argument is stored unchanged in the order ContentLoader.load receives it, so a new
     * parameter has to be added to the fields, here and in the load call.
     */
    public ComposeContentLambda2(List items, Set set, int i, ArrayList arrayList, boolean z, Action action, boolean z2, String str, Object obj, Function1 function1, Function1 function12, Function1 function13, ContentShape contentShape, String str2, int i2) {
        this.items = items;
        this.ids = set;
        this.index = i;
        this.extras = arrayList;
        this.flag = z;
        this.callback = action;
        this.enabled = z2;
        this.key = str;
        this.payload = obj;
        this.onClick = function1;
        this.onLongClick = function12;
        this.onDismiss = function13;
        this.shape = contentShape;
        this.label = str2;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        ((Integer) obj2).intValue();
        // The key comes from ConstantsHelper.keyOf on a fixed constant, not from the incoming int.
        int keyHash = ConstantsHelper.keyOf(805306369);
        ContentLoader.load(this.items, this.ids, this.index, this.extras, this.flag, this.callback, this.enabled, this.key, this.payload, this.onClick, this.onLongClick, this.onDismiss, this.shape, this.label, it, keyHash);
        return Unit.INSTANCE;
    }
}
