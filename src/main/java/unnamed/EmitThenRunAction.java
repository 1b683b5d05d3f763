/*
 * Zero-argument action that first passes a PhaseEvent built from first, second and count to sink,
 * then runs next, and returns the unit value.
 */
package unnamed;

public final class EmitThenRunAction implements ur2 {
    /**
     * Picks the event's last argument: 0 and 1 are passed through, and any other value becomes 2.
     */
    public final int phase;
    public final wr2 sink;
    public final ur2 next;
    public final wr2 first;
    public final wr2 second;
    public final int count;

    public EmitThenRunAction(wr2 sink, ur2 next, wr2 first, wr2 second, int count, int phase) {
        this.phase = phase;
        this.sink = sink;
        this.next = next;
        this.first = first;
        this.second = second;
        this.count = count;
    }

    @Override
    public final Object a() {
        int phase = this.phase;
        gq8 unit = gq8.a;
        ur2 action = this.next;
        int count = this.count;
        wr2 second = this.second;
        wr2 first = this.first;
        wr2 sink = this.sink;
        switch (phase) {
            case 0:
                // The event is always sent before next runs; example: phase 5 falls to the default
                // case and sends 2.
                sink.b(new PhaseEvent(first, second, count, 0));
                action.a();
                return unit;
            case 1:
                sink.b(new PhaseEvent(first, second, count, 1));
                action.a();
                return unit;
            default:
                sink.b(new PhaseEvent(first, second, count, 2));
                action.a();
                return unit;
        }
    }
}
