/*
 * One-argument callback whose fixed kind picks one of three behaviours over a single Compose
 * MutableIntState. Kinds 0 to 17 and 19 to 26 store the incoming Integer in the state. Kind 18
 * sets it to -1 when given true. Kinds 27, 28 and every other value take a Float, ignore it, and
 * return the state's current value as a decimal string. Writes go through setIntValue, so Compose
 * readers of the state see the new value on their next read.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSink implements Function1 {
    /**
     * Set once in the constructor and checked on every invoke; any value outside 0 to 28,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    /**
     * The same state object is written by the storing kinds and read by the formatting kinds, so
     * instances sharing it see each other's writes.
     */
    public final MutableIntState receiver;

    public IntSink(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.receiver = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every storing branch casts to Integer, so any other argument type throws
        // ClassCastException. The getClass call throws NullPointerException on null before the
        // value is unboxed.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 17 all do the same thing. For example, invoke(5) with kind 3 leaves
                // the state at 5 and returns Unit.
                Integer num = (Integer) obj;
                num.getClass();
                this.receiver.setIntValue(num.intValue());
                return Unit.INSTANCE;
            case 1:
                Integer num2 = (Integer) obj;
                num2.getClass();
                this.receiver.setIntValue(num2.intValue());
                return Unit.INSTANCE;
            case 2:
                Integer num3 = (Integer) obj;
                num3.getClass();
                this.receiver.setIntValue(num3.intValue());
                return Unit.INSTANCE;
            case 3:
                Integer num4 = (Integer) obj;
                num4.getClass();
                this.receiver.setIntValue(num4.intValue());
                return Unit.INSTANCE;
            case 4:
                Integer num5 = (Integer) obj;
                num5.getClass();
                this.receiver.setIntValue(num5.intValue());
                return Unit.INSTANCE;
            case 5:
                Integer num6 = (Integer) obj;
                num6.getClass();
                this.receiver.setIntValue(num6.intValue());
                return Unit.INSTANCE;
            case 6:
                Integer num7 = (Integer) obj;
                num7.getClass();
                this.receiver.setIntValue(num7.intValue());
                return Unit.INSTANCE;
            case 7:
                Integer num8 = (Integer) obj;
                num8.getClass();
                this.receiver.setIntValue(num8.intValue());
                return Unit.INSTANCE;
            case 8:
                Integer num9 = (Integer) obj;
                num9.getClass();
                this.receiver.setIntValue(num9.intValue());
                return Unit.INSTANCE;
            case 9:
                Integer num10 = (Integer) obj;
                num10.getClass();
                this.receiver.setIntValue(num10.intValue());
                return Unit.INSTANCE;
            case 10:
                Integer num11 = (Integer) obj;
                num11.getClass();
                this.receiver.setIntValue(num11.intValue());
                return Unit.INSTANCE;
            case 11:
                Integer num12 = (Integer) obj;
                num12.getClass();
                this.receiver.setIntValue(num12.intValue());
                return Unit.INSTANCE;
            case 12:
                Integer num13 = (Integer) obj;
                num13.getClass();
                this.receiver.setIntValue(num13.intValue());
                return Unit.INSTANCE;
            case 13:
                Integer num14 = (Integer) obj;
                num14.getClass();
                this.receiver.setIntValue(num14.intValue());
                return Unit.INSTANCE;
            case 14:
                Integer num15 = (Integer) obj;
                num15.getClass();
                this.receiver.setIntValue(num15.intValue());
                return Unit.INSTANCE;
            case 15:
                Integer num16 = (Integer) obj;
                num16.getClass();
                this.receiver.setIntValue(num16.intValue());
                return Unit.INSTANCE;
            case 16:
                Integer num17 = (Integer) obj;
                num17.getClass();
                this.receiver.setIntValue(num17.intValue());
                return Unit.INSTANCE;
            case 17:
                Integer num18 = (Integer) obj;
                num18.getClass();
                this.receiver.setIntValue(num18.intValue());
                return Unit.INSTANCE;
            case 18:
                // Kind 18 takes a Boolean. True writes -1 and false leaves the state unchanged. A
                // null argument throws while unboxing, and an Integer throws ClassCastException.
                if (((Boolean) obj).booleanValue()) {
                    this.receiver.setIntValue(-1);
                }
                return Unit.INSTANCE;
            case 19:
                // Kinds 19 to 26 repeat the plain store of kinds 0 to 17. Only kind 18 breaks the
                // run of storing kinds.
                Integer num19 = (Integer) obj;
                num19.getClass();
                this.receiver.setIntValue(num19.intValue());
                return Unit.INSTANCE;
            case 20:
                Integer num20 = (Integer) obj;
                num20.getClass();
                this.receiver.setIntValue(num20.intValue());
                return Unit.INSTANCE;
            case 21:
                Integer num21 = (Integer) obj;
                num21.getClass();
                this.receiver.setIntValue(num21.intValue());
                return Unit.INSTANCE;
            case 22:
                Integer num22 = (Integer) obj;
                num22.getClass();
                this.receiver.setIntValue(num22.intValue());
                return Unit.INSTANCE;
            case 23:
                Integer num23 = (Integer) obj;
                num23.getClass();
                this.receiver.setIntValue(num23.intValue());
                return Unit.INSTANCE;
            case 24:
                Integer num24 = (Integer) obj;
                num24.getClass();
                this.receiver.setIntValue(num24.intValue());
                return Unit.INSTANCE;
            case 25:
                Integer num25 = (Integer) obj;
                num25.getClass();
                this.receiver.setIntValue(num25.intValue());
                return Unit.INSTANCE;
            case 26:
                Integer num26 = (Integer) obj;
                num26.getClass();
                this.receiver.setIntValue(num26.intValue());
                return Unit.INSTANCE;
            case 27:
                ((Float) obj).getClass();
                // The Float argument must be non-null and a Float, but its value is never used.
                // The result is built only from the state; a state of 7 gives "7", and a state of
                // -1 set by kind 18 gives "-1".
                return String.valueOf(this.receiver.getIntValue());
            case 28:
                ((Float) obj).getClass();
                return String.valueOf(this.receiver.getIntValue());
            default:
                ((Float) obj).getClass();
                return String.valueOf(this.receiver.getIntValue());
        }
    }
}
