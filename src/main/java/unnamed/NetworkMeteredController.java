/*
 * A constraint controller with reason code 7 that applies to specs whose j.a value is 5 and
 * derives its answer from a cm5 state.
 */
package unnamed;

public final class NetworkMeteredController extends y01 {
    public final int reason;

    static {
        yz4.g("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(m11 tracker) {
        super(tracker);
        this.reason = 7;
        tracker.getClass();
    }

    @Override // unnamed.y01
    public final int a() {
        return this.reason;
    }

    @Override // unnamed.y01
    public final boolean b(b29 spec) {
        return spec.j.a == 5;
    }

    @Override // unnamed.y01
    public final boolean c(Object obj) {
        cm5 networkState = (cm5) obj;
        networkState.getClass();
        // True unless both a and c are set on the state.
        return !networkState.a || !networkState.c;
    }
}
