/*
 * Function object with two modes fixed by the constructor used, each forwarding a value to
 * callbacks only under a condition. Mode 0 takes a Cursor2 and passes its measurement to the first
 * callback. When notify is set, it also reports the low 32 bits of the size to the second callback
 * if they differ from previous. Mode 1 quantizes a Float and, if that differs from previous, calls
 * the first callback with it and notify, then runs the second; both modes return
 * NoResult.INSTANCE.
 */
package unnamed;

import java.util.Objects;

public final class ValueForwardingFunction implements Function1 {
    public final int mode;
    public final int previous;
    public final FunctionType first;
    public final boolean notify;
    public final FunctionType second;

    public ValueForwardingFunction(Function1 first, boolean notify, int previous, Function1 second) {
        mode = 0;
        this.first = first;
        this.notify = notify;
        this.previous = previous;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        NoResult unit = NoResult.INSTANCE;
        switch (mode) {
            case 0:
                Cursor2 cursor2 = (Cursor2) obj;
                Function1 measuredCallback = (Function1) this.first;
                Function1 sizeCallback = (Function1) this.second;
                Objects.requireNonNull(cursor2);
                measuredCallback.invoke(MathUtil.of(cursor2).measure(cursor2, true));
                if (this.notify) {
                    // Masking with 0xFFFFFFFF keeps the low 32 bits of the long, so
                    // 0x0000000A00000014 gives 20.
                    int i = (int) (cursor2.size() & 4294967295L);
                    if (i != this.previous) {
                        sizeCallback.invoke(Integer.valueOf(i));
                    }
                }
                return unit;
            default:
                int quantize = StringBuilderUtils.quantize(((Float) obj).floatValue(), 0, 3);
                TwoArgFunction valueCallback = (TwoArgFunction) this.first;
                NoArgFunction doneCallback = (NoArgFunction) this.second;
                if (quantize != this.previous) {
                    // The value callback runs before doneCallback, and neither runs when the
                    // quantized value equals previous.
                    valueCallback.invoke(quantize, this.notify);
                    doneCallback.run();
                }
                return unit;
        }
    }

    public ValueForwardingFunction(int previous, TwoArgFunction first, boolean notify, NoArgFunction second) {
        mode = 1;
        this.previous = previous;
        this.first = first;
        this.notify = notify;
        this.second = second;
    }
}
