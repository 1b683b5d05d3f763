/*
 * Adapts a one-argument callback: each call sets flag.i to true, hands node, bundle, the argument
 * cast to fj5 and v62.i to host.a, then returns gq8.a.
 */
package unnamed;

import android.os.Bundle;

public final class BundleLoader extends rk4 implements wr2 {
    public final wm6 flag;
    public final zj5 host;
    public final uj5 node;
    public final Bundle bundle;

    public BundleLoader(wm6 flag, zj5 host, uj5 node, Bundle bundle) {
        super(1);
        this.flag = flag;
        this.host = host;
        this.node = node;
        this.bundle = bundle;
    }

    @Override
    public final Object b(Object obj) {
        fj5 finish = (fj5) obj;
        this.flag.i = true;
        this.host.a(this.node, this.bundle, finish, v62.i);
        return gq8.a;
    }
}
