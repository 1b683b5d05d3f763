/*
 * Combines three jt0 states built from a vq7 config into one change signal. The constructor
 * registers each state with the owner and subscribes this hub to it, and a() forwards the signal
 * to every added listener in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MergedListenerHub implements h21, mx {
    public final ArrayList listeners;
    public final jt0 stateA;
    public final jt0 stateB;
    public final jt0 stateC;
    public final int mode;
    public final boolean enabled;

    public MergedListenerHub(sx owner, vq7 config) {
        this.listeners = new ArrayList<>();
        this.enabled = config.e;
        this.mode = config.a;
        final qx f = config.b.f();
        this.stateA = (jt0) f;
        final qx f2 = config.c.f();
        this.stateB = (jt0) f2;
        final qx f3 = config.d.f();
        this.stateC = (jt0) f3;
        owner.f(f);
        owner.f(f2);
        owner.f(f3);
        f.a(this);
        f2.a(this);
        f3.a(this);
    }

    @Override
    public final void a() {
        int i = 0;
        // The size is re-read on each pass, so a listener added during dispatch is also called.
        while (i < this.listeners.size()) {
            ((mx) this.listeners.get(i)).a();
            ++i;
        }
    }

    @Override
    public final void b(List list, final List list2) {
    }

    public final void addListener(mx listener) {
        this.listeners.add(listener);
    }
}
