/*
 * Builds a fresh ww8 from the stored context, factory, parent, registry, hash and view on each
 * call to a, and returns its layout node. The view must also be an xy5; a null view or a view of
 * another type throws.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ViewNodeFactory extends rk4 implements ur2 {
    public final Context context;
    public final wr2 factory;
    public final iy0 parent;
    public final o67 registry;
    public final int hash;
    public final View view;

    public ViewNodeFactory(Context context, wr2 factory, iy0 parent, o67 registry, int hash, View view) {
        super(0);
        this.context = context;
        this.factory = factory;
        this.parent = parent;
        this.registry = registry;
        this.hash = hash;
        this.view = view;
    }

    @Override
    public final Object a() {
        View view = this.view;
        view.getClass();
        xy5 owner = (xy5) view;
        return new ww8(this.context, this.factory, this.parent, this.registry, this.hash, owner).getLayoutNode();
    }
}
