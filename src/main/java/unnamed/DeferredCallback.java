/*
 * Captures the arguments of one LazyListContent.render call and replays them each time it is
 * invoked with a composer; the second invoke argument is ignored and UnitValue.INSTANCE is
 * returned.
 */
package unnamed;

import java.util.List;

public final class DeferredCallback implements Invokable {
    public final List items;
    public final String key;
    public final int index;
    public final float f;
    public final ValueHandler callback;
    public final Step modifier;

    public DeferredCallback(List items, String key, int index, ValueHandler callback,
            Step modifier, float f, int changed) {
        this.items = items;
        this.key = key;
        this.index = index;
        this.callback = callback;
        this.modifier = modifier;
        this.f = f;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        // Each replay passes the same stored arguments plus a fixed changed-flags value from
        // ConstantsHelper.
        LazyListContent.render(items, key, index, callback, modifier, f, (ComposerHandle) composer,
                ConstantsHelper.changedFlags(1));
        return UnitValue.INSTANCE;
    }
}
