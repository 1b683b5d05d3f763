/*
 * Base for a flow that holds its context, capacity and overflow policy as immutable fields. create
 * merges new settings into these; it returns this when nothing changes and otherwise asks
 * createFused for a new instance. collect hands a SuspendBlock over the collector and this flow to
 * ye4.E, and subclasses supply produceImpl.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChannelFlow2 implements ItemsBinderFactory {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow2(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public Flow getTransformation() {
        return null;
    }

    @Override
    public Object collect(ContinuationFunction collector, Continuation2 continuation) {
        // The suspension marker must pass back unchanged so the caller suspends; any completed
        // result is replaced by Unit.
        Object result = ye4.E(new SuspendBlock(collector, this, null, 22), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public abstract Object produceImpl(CollectorSource collectorSource, Continuation2 continuation);

    public abstract ChannelFlow2 createFused(CoroutineContext other, int other1, BufferOverflow other2);

    @Override
    public final Flow create(CoroutineContext other, int other1, BufferOverflow overflow) {
        CoroutineContext use = other.M(this.context);
        BufferOverflow use2;
        // Only a SUSPEND request merges capacities; any other overflow policy replaces both
        // capacity and overflow with the values passed in.
        if (overflow == BufferOverflow.SUSPEND) {
            use2 = this.onBufferOverflow;
            int i = other1;
            int capa = this.capacity;
            // A -3 on either side defers to the other value, then -2 does the same, and two plain
            // capacities are added. A sum that overflows to a negative number becomes
            // Integer.MAX_VALUE, so Integer.MAX_VALUE plus 1 stays Integer.MAX_VALUE.
            if (capa != -3) {
                if (other1 != -3) {
                    if (capa != -2) {
                        if (other1 != -2) {
                            int i2 = capa + other1;
                            if (i2 < 0) {
                                i = Integer.MAX_VALUE;
                            } else {
                                i = i2;
                            }
                        } else {
                            i = capa;
                        }
                    } else {
                        i = other1;
                    }
                } else {
                    i = capa;
                }
            }
            overflow = use2;
            other1 = i;
        }
        // Returning this when nothing differs avoids creating an identical flow.
        if (ye4.p(use, this.context) && other1 == this.capacity && overflow == this.onBufferOverflow) {
            return this;
        } else {
            return createFused(use, other1, overflow);
        }
    }

    @Override
    public String toString() {
        // Only non-default settings are listed, so a flow with capacity 64 and default context and
        // overflow prints as its class name followed by [capacity=64].
        ArrayList<String> arraylist = new ArrayList<>(4);
        if (this.context != EmptyCoroutineContext.i) {
            arraylist.add("context=" + this.context);
        }

        if (this.capacity != -3) {
            arraylist.add("capacity=" + this.capacity);
        }

        if (this.onBufferOverflow != BufferOverflow.SUSPEND) {
            arraylist.add("onBufferOverflow=" + this.onBufferOverflow);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append('[');
        sb.append(CollectionsKt2.joinToString(arraylist, ", ", null, null, 0, null, 62));
        sb.append(']');

        return sb.toString();
    }
}
