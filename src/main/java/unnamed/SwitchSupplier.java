/*
 * Supplies one of many reads or writes of a single lh5 state, chosen by the fixed kind. Kinds 0 to
 * 28 each have a branch, and any other kind falls to the default, which runs the stored ur2 and
 * casts its result to zw3. Results are the unit gq8.a, the stored value, or a value derived from
 * it.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SwitchSupplier implements ur2 {
    public final int kind;
    /**
     * Every branch except kind 4 reads this without a null check, so a null state throws.
     */
    public final lh5 state;

    public SwitchSupplier(int kind, lh5 state) {
        this.kind = kind;
        this.state = state;
    }

    // Each kind reads, returns or resets the held state in its own way.
    @Override
    public final Object a() {
        int i = this.kind;
        Object result = null;
        boolean z = true;
        gq8 unit = gq8.a;
        lh5 mutableState = this.state;
        switch (i) {
            case 0:
                {
                    // Kinds 0 and 3 require a Cursor2; on null they call yb4.d and then ag1.d, and
                    // return null if control comes back.
                    Cursor2 cursor = (Cursor2) mutableState.getValue();
                    if (cursor != null) {
                        result = cursor;
                    } else {
                        yb4.d("Required value was null.");
                        ag1.d();
                    }
                    return result;
                }
            case 1:
                ((ur2) mutableState.getValue()).a();
                return unit;
            case 2:
                ((ur2) mutableState.getValue()).a();
                return unit;
            case 3:
                {
                    Cursor2 cursor = (Cursor2) mutableState.getValue();
                    if (cursor != null) {
                        result = cursor;
                    } else {
                        yb4.d("Required value was null.");
                        ag1.d();
                    }
                    return result;
                }
            case 4:
                // Kind 4 alone tolerates a missing state holder, returning null.
                return mutableState != null ? (List) mutableState.getValue() : result;
            case 5:
                // Kinds 5 and 6 consume a true flag: on seeing true they store false and return
                // false, and on seeing false they return true.
                if ((Boolean) mutableState.getValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    z = false;
                }
                return z;
            case 6:
                if ((Boolean) mutableState.getValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    z = false;
                }
                return z;
            case 7:
                {
                    Boolean bool = (Boolean) mutableState.getValue();
                    // Kinds 7 to 10 return the Boolean as it is, and the booleanValue call makes a
                    // null value throw.
                    bool.booleanValue();
                    return bool;
                }
            case 8:
                {
                    Boolean bool2 = (Boolean) mutableState.getValue();
                    bool2.booleanValue();
                    return bool2;
                }
            case 9:
                {
                    Boolean bool3 = (Boolean) mutableState.getValue();
                    bool3.booleanValue();
                    return bool3;
                }
            case 10:
                {
                    pz0 handle = vt1.a;
                    Boolean bool4 = (Boolean) mutableState.getValue();
                    bool4.booleanValue();
                    return bool4;
                }
            case 11:
                // Kinds 11, 14 and 25 to 28 clear the flag to false.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                // Kinds 12 and 13 run the stored ur2 and narrow its Number result to int, which is
                // returned boxed.
                return ((Number) ((ur2) mutableState.getValue()).a()).intValue();
            case 13:
                return ((Number) ((ur2) mutableState.getValue()).a()).intValue();
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                // Kinds 15 and 17 pass false to kl2.b, while kind 16 passes true.
                kl2.b(mutableState, false);
                return unit;
            case 16:
                kl2.b(mutableState, true);
                return unit;
            case 17:
                kl2.b(mutableState, false);
                return unit;
            case 18:
                // Kinds 18 and 20 to 24 return the value cast to their own type, and a value of
                // another type throws ClassCastException.
                return (String) mutableState.getValue();
            case 19:
                ((ur2) mutableState.getValue()).a();
                return unit;
            case 20:
                {
                    Boolean bool5 = (Boolean) mutableState.getValue();
                    bool5.getClass();
                    return bool5;
                }
            case 21:
                return (Map) mutableState.getValue();
            case 22:
                return (BrowserLayoutState) mutableState.getValue();
            case 23:
                return (wr2) mutableState.getValue();
            case 24:
                return (wr2) mutableState.getValue();
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                return (zw3) ((ur2) mutableState.getValue()).a();
        }
    }
}
