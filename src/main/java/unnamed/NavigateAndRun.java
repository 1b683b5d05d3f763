/*
 * Runs a two-step action: it first hands navigate a new PairedCallback built from first and
 * second, then invokes then.
 */
package unnamed;

public final class NavigateAndRun implements Action {
    public final int kind;
    public final Function1 navigate;
    public final Action then;
    public final Function1 first;
    public final Function1 second;

    public NavigateAndRun(Function1 navigate, Action then, Function1 first, Function1 second, int kind) {
        this.kind = kind;
        this.navigate = navigate;
        this.then = then;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.second;
        Function1 function12 = this.first;
        Action action = this.then;
        Function1 function13 = this.navigate;
        Unit unit = Unit.INSTANCE;
        // kind only picks the PairedCallback tag: 0 gives 3, 1 gives 4, and any other value gives
        // 6; every branch calls navigate before the action.
        switch (i) {
            case 0:
                function13.invoke(new PairedCallback(3, function12, function1));
                action.invoke();
                return unit;
            case 1:
                function13.invoke(new PairedCallback(4, function12, function1));
                action.invoke();
                return unit;
            default:
                function13.invoke(new PairedCallback(6, function12, function1));
                action.invoke();
                return unit;
        }
    }
}
