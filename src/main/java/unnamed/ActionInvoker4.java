/*
 * Adapts a stored set of arguments to the two-argument q callback of ks2. Each call casts its
 * first argument to ky0 and passes scope, items, callback, flags and both handlers into
 * QuickAccessIcons.apply, along with DataStoreWriter.resolveFlag(1). No field changes after
 * construction, so every invocation replays the same arguments.
 */
package unnamed;

import java.util.List;

public final class ActionInvoker4 implements ks2 {
    public final int kind;
    public final PackItem scope;
    public final List items;
    public final SettingsCallbacks callback;
    public final int flags;
    public final ActionCallback first;
    public final UnitCallback second;

    public ActionInvoker4(PackItem scope, List items, SettingsCallbacks callback, int flags,
                                 ActionCallback first, UnitCallback second, int init,
                                 int kind) {
        this.kind = kind;
        this.scope = scope;
        this.items = items;
        this.callback = callback;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object q(Object composerArg, Object changed) {
        ky0 composer = (ky0) composerArg;
        ((Integer) changed).intValue();
        PackItem scope = this.scope;
        List items = this.items;
        SettingsCallbacks callback = this.callback;
        int flags = this.flags;
        ActionCallback first = this.first;
        UnitCallback second = this.second;
        int resolvedFlags = DataStoreWriter.resolveFlag(1);
        QuickAccessIcons.apply(scope, items, callback, flags, first, second, composer, resolvedFlags);
        return gq8.a;
    }
}
